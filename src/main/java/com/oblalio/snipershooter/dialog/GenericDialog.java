package com.oblalio.snipershooter.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.oblalio.snipershooter.imaging.Fonts;
import com.gun.sniper.free.R;

/**
 * Generic dialog with a message and one or two action buttons
 *
 */
public class GenericDialog extends Dialog {

	/**
	 * Constructs a dialog from the given context. Displays the provided
	 * message and contains a single button, which is bound to an action
	 *
	 * @param context the app's context
	 * @param message the message to display in the dialog box
	 * @param firstAction the label of the main action available on this dialog
	 * @param firstActionCallback the callback to activate after clicking the
	 *            first action's button
	 */
	public GenericDialog(Context context, String message, String firstAction,
			final ActionCallback firstActionCallback) {

		// The second label is null, so the single-button layout is used.
		this(context, message, firstAction, null, firstActionCallback, null);
	}

	/**
	 * Constructs a dialog from the given context. Displays the provided
	 * message and contains a main action button and an extra action button,
	 * each bound to an action. If only one of the labels is given, a single
	 * button is shown for it.
	 *
	 * @param context the app's context
	 * @param message the message to display in the dialog box
	 * @param firstAction the label of the main action available on this dialog
	 * @param secondAction the label of the secondary action available on this
	 *            dialog
	 * @param firstActionCallback the callback to activate after clicking the
	 *            first action's button
	 * @param secondActionCallback the callback to activate after clicking the
	 *            second action's button
	 */
	public GenericDialog(Context context,
			String message,
			String firstAction,
			String secondAction,
			final ActionCallback firstActionCallback,
			final ActionCallback secondActionCallback) {

		super(context, R.style.CustomDialogTheme);

		final LayoutInflater inflater = (LayoutInflater)context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// Inflated with no parent, so layout parameters on the XML root are not resolved against a
		// container.
		final View v = inflater.inflate(R.layout.generic_dialog, null);

		final Typeface arvoBold = Fonts.loadArvoBold(context);
		TextView messageView = (TextView)v.findViewById(R.id.Dialog_Text);

		messageView.setText(message);
		messageView.setTypeface(arvoBold);

		final View oneButtonContainer = v.findViewById(R.id.Dialog_One_Button_Container);
		final View twoButtonsContainer = v.findViewById(R.id.Dialog_Two_Buttons_Container);

		// Only a null label counts as absent. An empty string still gets a button.
		final boolean hasFirst = (firstAction != null);
		final boolean hasSecond = (secondAction != null);

		if (hasFirst && hasSecond) {
			// INVISIBLE rather than GONE, so the hidden container still takes up its space in the
			// layout.
			oneButtonContainer.setVisibility(View.INVISIBLE);
			twoButtonsContainer.setVisibility(View.VISIBLE);

			final Button button1 = (Button)v.findViewById(R.id.Dialog_Two_Buttons_Button1);
			final Button button2 = (Button)v.findViewById(R.id.Dialog_Two_Buttons_Button2);

			bindButton(button1, firstAction, firstActionCallback);
			bindButton(button2, secondAction, secondActionCallback);

			button1.setTypeface(arvoBold);
			button2.setTypeface(arvoBold);

		} else {
			oneButtonContainer.setVisibility(View.VISIBLE);
			twoButtonsContainer.setVisibility(View.INVISIBLE);

			final Button button = (Button)v.findViewById(R.id.Dialog_Single_Button);
			button.setTypeface(arvoBold);

			// If both labels are null, the single button keeps its layout text and gets no click
			// listener.
			if (hasFirst) {
				bindButton(button, firstAction, firstActionCallback);
			} else if (hasSecond) {
				bindButton(button, secondAction, secondActionCallback);
			}
		}

		// A transparent colour, so the window's default background does not show behind the layout.
		getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		setContentView(v);
	}

	/**
	 * A null callback is allowed. DismissTask skips it, and the click still dismisses the dialog.
	 */
	private void bindButton(Button button, String label, ActionCallback actionCallback) {
		button.setText(label);
		button.setOnClickListener(new DialogDismissListener(this, actionCallback));
	}
}
