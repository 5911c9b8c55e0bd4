/*
 * Click handler for one dialog button: it dismisses the dialog at once, then starts a new thread
 * running a DismissTask that carries this button's callback.
 */
package com.oblalio.snipershooter.dialog;

import android.view.View;

class DialogDismissListener implements View.OnClickListener {

	final GenericDialog dialog;
	private final ActionCallback callback;

	DialogDismissListener(GenericDialog dialog, ActionCallback callback) {
		this.dialog = dialog;
		this.callback = callback;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();

		final Thread thread = new Thread(new DismissTask(this, callback));
		thread.start();
	}
}
