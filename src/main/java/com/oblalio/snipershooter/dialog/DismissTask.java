/*
 * Runs on the thread started by DialogDismissListener: it dismisses the listener's dialog again,
 * then calls the callback, if one was given, on that thread.
 */
package com.oblalio.snipershooter.dialog;

class DismissTask implements Runnable {

	final DialogDismissListener listener;
	private final ActionCallback callback;

	DismissTask(DialogDismissListener listener, ActionCallback callback) {
		this.listener = listener;
		this.callback = callback;
	}

	@Override
	public void run() {
		listener.dialog.dismiss();

		if (callback != null) {
			callback.onAction();
		}
	}
}
