package com.oblalio.snipershooter.dialog;

/**
 * Describes a callback for an action taking place
 *
 */
public interface ActionCallback {
	
	/**
	 * Invoked after an event takes place
	 */
	void onAction();
}
