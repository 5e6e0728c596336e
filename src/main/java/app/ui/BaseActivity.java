/*
 * Base activity for screens that need a blocking progress dialog, alert popups, keyboard hiding,
 * and one shared click handler. onCreate builds the progress dialog, and showProgressMessage and
 * dismissProgress depend on that. Helpers first check isFinishing, so they do not touch dialogs
 * while the activity is closing. findClickableView routes clicks to this activity's onClick, which
 * subclasses override.
 */
package app.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    public ProgressDialog progressDialog;

    public BaseActivity() {
    }

    /**
     * Does nothing when no view has focus, because the window token comes from the focused view.
     */
    public void hideKeyboard() {
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) this.getSystemService(
                    INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }

    }

    public void setViewVisibility(int viewId, int visibility) {
        this.findViewById(viewId).setVisibility(visibility);
    }

    /**
     * Has no effect before onCreate has created the dialog, or while the activity is finishing.
     */
    public void showProgressMessage(String msg) {
        if (!this.isFinishing()) {
            try {
                if (progressDialog != null) {
                    // An open dialog is dismissed before the new message is set and shown again,
                    // so each call leaves exactly one dialog showing the latest text.
                    if (progressDialog.isShowing())
                        progressDialog.dismiss();
                    progressDialog.setMessage(msg);
                    progressDialog.show();
                }
            } catch (Exception e) {
                System.out.println("error dialog" + e);
            }

        }
    }

    public void showAlert(final String title, final String message) {
        // Posted with runOnUiThread, so callers on background threads can use it; the finishing
        // check runs only when the posted block executes.
        runOnUiThread(new Runnable() {
            public void run() {
                if (!isFinishing()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(BaseActivity.this, AlertDialog.THEME_HOLO_LIGHT);
                    builder.setTitle(title);
                    builder.setMessage(message);
                    // The Ok listener is empty; tapping the button only closes the dialog, which
                    // the platform does by default.
                    builder.setNeutralButton("Ok", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {

                        }
                    });
                    // Any exception from show is swallowed, so a failed alert leaves no trace.
                    try {
                        builder.show();
                    } catch (Exception e) {

                    }
                }
            }
        });


    }

    public String getStringRes(int resId) {
        return this.getResources().getString(resId);
    }

    /**
     * The id must exist in the current layout, otherwise setOnClickListener is called on null and
     * throws; the view's clicks then reach onClick below.
     */
    public View findClickableView(int id) {
        View v = this.findViewById(id);
        v.setOnClickListener(this);
        return v;
    }

    /**
     * Empty here; subclasses override it to handle views registered through findClickableView.
     */
    public void onClick(View view) {
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created non-cancelable, so the user cannot dismiss it with back; code must call
        // dismissProgress or dismiss it directly.
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
    }

    public void onResume() {
        super.onResume();
    }

    /**
     * The soft input mode is set only when the view actually took focus; mode value 5 is applied
     * to the window as given.
     */
    public void requestFocus(View view) {
        if (view.requestFocus()) {
            this.getWindow().setSoftInputMode(5);
        }

    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * Hides the keyboard before going back, while the focused view still has a window token.
     */
    public void finishWithNavigation() {
        this.hideKeyboard();
        this.onBackPressed();
    }

    /**
     * Skipped while finishing or before onCreate has built the dialog.
     */
    public void dismissProgress() {
        if (!this.isFinishing() && this.progressDialog != null) {
            this.progressDialog.dismiss();
        }

    }

    /**
     * Returns this activity for callers that need an Activity, such as when posting work to the UI
     * thread.
     */
    public Activity getActivity() {
        return this;
    }
}
