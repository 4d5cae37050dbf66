/*
 * Activity that builds and shows a custom, non-cancelable AlertDialog when it is created. The
 * dialog's texts, colors, sizes and link come from ComponentActivity's static getters. showDialog2
 * reads a display counter from the default SharedPreferences and shows the dialog when
 * isAlwaysShow is true or the counter is below getShowTime, then stores the incremented counter.
 * The positive button opens the link, the neutral button dismisses the dialog, and an
 * OnShowListener styles both buttons once they exist.
 */
package com.activity;

import adrt.ADRTLogCatReader;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvovan.wallpaperx.R;

public class ComponentActivity$ extends Activity
{
	public static void showDialog2(final Context context)
	{
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);

		// Get the dialog count and compare with the maximum allowed times to show the dialog
		int dialogCount = preferences.getInt("dialog_count", 0); // Default value is 0 if not set
		// Because the check is an OR, a true isAlwaysShow bypasses the counter entirely. Only when
		// that flag is false does the count matter: a showTime of 1 allows one showing (at count
		// 0) and blocks from count 1 on.
		boolean alwaysShow = ComponentActivity.isAlwaysShow();
		int showTime = ComponentActivity.getShowTime();
		if (alwaysShow
				|| dialogCount < showTime
     			) {
			// createFromAsset throws if an asset is missing, so qq.ttf, dd.ttf and oo.ttf must
			// exist in assets. All three fonts are loaded again on every call.
			Typeface titleTypeface = Typeface.createFromAsset(context.getAssets(), "qq.ttf");
			Typeface textTypeface = Typeface.createFromAsset(context.getAssets(), "dd.ttf");
			Typeface buttonTypeface = Typeface.createFromAsset(context.getAssets(), "oo.ttf");

			LinearLayout layout = new LinearLayout(context);
			layout.setLayoutParams(new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.MATCH_PARENT));
			layout.setOrientation(LinearLayout.VERTICAL);
			layout.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
			// setPadding and setMargins take raw pixels, not dp, so this spacing looks smaller on
			// dense screens.
			layout.setPadding(20, 20, 20, 20);
			layout.setElevation(10);

			TextView title = new TextView(context);
			title.setText(ComponentActivity.getTitle());
			title.setTextColor(ComponentActivity.getTitleColor());
			// setTextSize(float) reads the value as sp, so a size of 22 scales with the user's
			// font setting.
			title.setTextSize(ComponentActivity.getTitleTextSize());
			title.setTypeface(titleTypeface);
			title.setGravity(Gravity.CENTER);
			LinearLayout.LayoutParams titleLayoutParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			titleLayoutParams.setMargins(0, 40, 0, 0); // Adjust the top margin
			title.setLayoutParams(titleLayoutParams);

			TextView mesg = new TextView(context);
			mesg.setText(ComponentActivity.getMesg());
			mesg.setTextColor(ComponentActivity.getMesgColor());
			mesg.setTypeface(textTypeface);
			mesg.setTextSize(ComponentActivity.getMesgTextSize());
			mesg.setGravity(Gravity.CENTER);
			LinearLayout.LayoutParams mesgLayoutParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			mesgLayoutParams.setMargins(10, 30, 10, 0); // Margins for left, top, right and bottom
			mesg.setLayoutParams(mesgLayoutParams);

			layout.addView(title); // Add title TextView
			layout.addView(mesg); // Add message TextView

			// Rounded background for the dialog window
			GradientDrawable background = new GradientDrawable();
			background.setShape(GradientDrawable.RECTANGLE);
			background.setColor(ComponentActivity.getDialogBackgroundColor());
			// The drawable later replaces the window background, so the corners are rounded by
			// getDialogRadius pixels.
			background.setCornerRadius(ComponentActivity.getDialogRadius());

			AlertDialog.Builder builder = new AlertDialog.Builder(context);
			// The positive button gets a LinkClickListener holding the caller's context. The
			// neutral button, labelled by getNegativeTitle, only dismisses.
			builder.setView(layout)
					.setPositiveButton(
							ComponentActivity.getPositiveBtnTitle(),
							new LinkClickListener(context))
					.setNeutralButton(ComponentActivity.getNegativeTitle(), new DismissClickListener());

			AlertDialog dialog = builder.create();
			// The window's background and size are set on the built dialog after create(), not on
			// the builder.
			dialog.getWindow().setBackgroundDrawable(background);
			dialog.getWindow().setLayout(
					WindowManager.LayoutParams.WRAP_CONTENT,
					WindowManager.LayoutParams.WRAP_CONTENT);
			// The dialog's buttons can only be fetched once the dialog is showing, so their
			// styling runs in an OnShowListener rather than here.
			dialog.setOnShowListener(new ButtonStyleListener(buttonTypeface));
			// The back key and touches outside the dialog cannot close it; only the two buttons
			// can.
			dialog.setCancelable(false);
			dialog.show();
			// The count is incremented after show(), so an exception thrown earlier leaves the
			// stored count unchanged.
			dialogCount++;

			// Save the incremented dialog count in preferences
			SharedPreferences.Editor editor = preferences.edit();
			editor.putInt("dialog_count", dialogCount);
			// apply() writes to disk asynchronously, but a later read through preferences in the
			// same process already sees the new value.
			editor.apply();

			WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
			// The current attributes are copied first, so reapplying them changes only the width
			// and height.
			layoutParams.copyFrom(dialog.getWindow().getAttributes());

			double widthPercentage = 0.8; // Adjust this value to change the width of the dialog
			// For example, a 1080 px wide screen gives 864 px; the int cast drops any fraction.
			int dialogWidth = (int) (context.getResources().getDisplayMetrics().widthPixels * widthPercentage);

			layoutParams.width = dialogWidth;
			layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

			// This runs after show() and overrides the WRAP_CONTENT width set earlier.
			dialog.getWindow().setAttributes(layoutParams);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
	  ADRTLogCatReader.onContext(this, "com.aide.pro");
		super.onCreate(savedInstanceState);

		setContentView(R.array.al_exo_playback_speeds);

		// Nothing checks savedInstanceState, so every creation, including after rotation, calls
		// showDialog2.
		showDialog2(this);
	}

	/**
	 * Keeps the context passed at build time so it can start the viewer activity.
	 */
	static class LinkClickListener implements DialogInterface.OnClickListener
	{

       private final Context context;

       LinkClickListener(Context context) {
           this.context = context;
       }

		@Override
		public void onClick(DialogInterface dialog, int which) {
			String url = ComponentActivity.getLink();
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse(url));
			// If no app handles ACTION_VIEW for this URI, startActivity throws
			// ActivityNotFoundException.
			context.startActivity(intent);
		}
	}

	static class DismissClickListener implements DialogInterface.OnClickListener
	{

		@Override
		public void onClick(DialogInterface dialog, int which) {
			// AlertDialog buttons also dismiss the dialog on their own after their listener runs.
			dialog.dismiss();
		}
	}
	static class ButtonStyleListener implements DialogInterface.OnShowListener
	{
		private final Typeface typeface;
		ButtonStyleListener(Typeface typeface) {
			this.typeface = typeface;
		}
		@Override
		public void onShow(DialogInterface dialogInterface) {
			// Both buttons are non-null here, because both were set on the builder and the dialog
			// is already showing.
			Button positiveButton = ((AlertDialog) dialogInterface).getButton(AlertDialog.BUTTON_POSITIVE);
			Button neutralButton = ((AlertDialog) dialogInterface).getButton(AlertDialog.BUTTON_NEUTRAL);
			positiveButton.setTextColor(ComponentActivity.getPositiveBtnTextColor());
			positiveButton.setTextSize(ComponentActivity.getPositiveBtnTextSize());
			positiveButton.setAllCaps(false);
			positiveButton.setElevation(10);
			neutralButton.setElevation(10);


			positiveButton.setTypeface(typeface);
			neutralButton.setTypeface(typeface);

			neutralButton.setTextColor(ComponentActivity.getNegativeBtnTextColor());
			neutralButton.setTextSize(ComponentActivity.getNegativeBtnTextSize());
			neutralButton.setAllCaps(false);

		}
	}
}
