// Replacement for the maker's Android toolkit (no registry serves it), written from its callers.
package cn.drabevex.easyandroid.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

/**
 * An alert with a title, a text and up to two buttons, set fluently before show.
 */
public class EasyAlertDialogFragment extends DialogFragment {
    private int title;
    private int content;
    private int positiveText;
    private int negativeText;
    private OnClickListener positiveListener;
    private OnClickListener negativeListener;

    public static EasyAlertDialogFragment newInstance() {
        return new EasyAlertDialogFragment();
    }

    public EasyAlertDialogFragment title(int title) {
        this.title = title;
        return this;
    }

    public EasyAlertDialogFragment content(int content) {
        this.content = content;
        return this;
    }

    public EasyAlertDialogFragment positiveButton(int text, OnClickListener listener) {
        this.positiveText = text;
        this.positiveListener = listener;
        return this;
    }

    public EasyAlertDialogFragment negativeButton(int text, OnClickListener listener) {
        this.negativeText = text;
        this.negativeListener = listener;
        return this;
    }

    public void show(FragmentActivity activity) {
        show(activity.getSupportFragmentManager(), "EasyAlertDialogFragment");
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        if (title != 0) {
            builder.setTitle(title);
        }
        if (content != 0) {
            builder.setMessage(content);
        }
        if (positiveText != 0) {
            builder.setPositiveButton(positiveText, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (positiveListener != null) {
                        positiveListener.onClick(EasyAlertDialogFragment.this, which);
                    }
                }
            });
        }
        if (negativeText != 0) {
            builder.setNegativeButton(negativeText, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (negativeListener != null) {
                        negativeListener.onClick(EasyAlertDialogFragment.this, which);
                    }
                }
            });
        }
        return builder.create();
    }

    public interface OnClickListener {
        void onClick(EasyAlertDialogFragment fragment, int which);
    }
}
