/*
 * Shows a consent dialog built from a styled message. Two fixed ranges are enlarged, colored and
 * made clickable to open the user agreement and privacy policy screens, and colored permission
 * wording is appended after them. The confirm and cancel buttons forward to the callback given to
 * showDialog, and showConfirm takes the same path. onCreateDialog inflates and fills the view,
 * then onCreateView stops outside touches from dismissing it and makes back finish the host
 * activity. setCancelMode takes effect only if it is called before the dialog is created.
 */
package app.privacy.dialog;

import app.wallpaper.base.common.ConfirmDialog;
import app.wallpaper.ui.lock.live.DisplayUtils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.dorvilio.android.clear_ui_module.R;
import com.dorvilio.android.clear_ui_module.views.policy.PolicyActivity;

public class PrivacyDialogFragment extends DialogFragment implements PrivacyDialog, ConfirmDialog {

    private TextView guideText;
    private TextView confirmButton;
    private TextView cancelButton;
    /**
     * The span offsets in initView (40–48 and 49–55) are char indices into this string. Editing
     * the text moves what they cover, and an end past the length makes setSpan throw.
     */
    private String guideMessage = "感谢您使用万能手机清理！我们非常重视您的个人信息和隐私保护，在您使用前请务必审阅《用户服务协议》和《隐私政策》内的所有 条款，我们会遵循隐私政策收集、使用信息。\n\n";

    /**
     * Set only by showDialog. If the fragment is shown with show() directly, it stays null and
     * both buttons do nothing.
     */
    private PrivacyDialog.PrivacyDialogCallback callback;

    private View rootView;

    private Activity activity;
    public static final int MODE_CANCEL_HIDDEN = 1;
    public static final int MODE_CANCEL_VISIBLE = 2;
    /**
     * Any value other than the two modes leaves the button's visibility as the layout defines it.
     */
    private int cancelMode = MODE_CANCEL_VISIBLE;

    /**
     * The activity is only used for the back key. With the no-arg constructor it stays null.
     */
    public PrivacyDialogFragment(Activity activity) {
        this.activity = activity;
    }

    public PrivacyDialogFragment() {
    }

    private void initView(View view) {
        guideText = view.findViewById(R.id.tvGuide);
        // Without LinkMovementMethod the ClickableSpans below would not receive taps.
        guideText.setMovementMethod(LinkMovementMethod.getInstance());

        SpannableStringBuilder builder = new SpannableStringBuilder(guideMessage);

        ForegroundColorSpan blueSpan1 = new ForegroundColorSpan(Color.parseColor("#43A0FF"));
        builder.setSpan(blueSpan1, 40, 48, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        ForegroundColorSpan blueSpan2 = new ForegroundColorSpan(Color.parseColor("#43A0FF"));
        builder.setSpan(blueSpan2, 49, 55, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        // These segments are appended after the fixed ranges, so they never shift the 40–55
        // offsets.
        ForegroundColorSpan blackSpan = new ForegroundColorSpan(Color.parseColor("#333333"));
        builder.append("为了给您带来更好的服务,使用我们的检测", blackSpan, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ForegroundColorSpan blackSpan2 = new ForegroundColorSpan(Color.parseColor("#333333"));
        builder.append("、管理等功能时,需求您开启", blackSpan2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ForegroundColorSpan blueSpan3 = new ForegroundColorSpan(Color.parseColor("#43A0FF"));
        builder.append("存储权限", blueSpan3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ForegroundColorSpan blueSpan4 = new ForegroundColorSpan(Color.parseColor("#43A0FF"));
        builder.append("、设备信息权限", blueSpan4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ForegroundColorSpan blueSpan5 = new ForegroundColorSpan(Color.parseColor("#43A0FF"));
        builder.append("、地理位置权限", blueSpan5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ForegroundColorSpan blackSpan3 = new ForegroundColorSpan(Color.parseColor("#333333"));
        builder.append("，如您同意，请点击同意”接受我们的服务。", blackSpan3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        // AbsoluteSizeSpan with one argument reads its size as pixels, so 30 dp is converted for
        // the screen density first.
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(DisplayUtils.dpToPx(requireContext(), 30.0F));
        builder.setSpan(sizeSpan, 40, 48, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        // Covers the same 40–48 range as blueSpan1. updateDrawState drops the default link
        // underline and sets the color again so the link keeps the blue.
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                PolicyActivity.jumpUser(getActivity());

            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Calling super first keeps the default link styling, which the two lines after it
                // then override.
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setColor(Color.parseColor("#43A0FF"));
            }
        };
        builder.setSpan(clickableSpan, 40, 48, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        // Matches the enlargement of the first range for the second range, 49–55.
        AbsoluteSizeSpan sizeSpan2 = new AbsoluteSizeSpan(DisplayUtils.dpToPx(requireContext(), 30.0F));
        builder.setSpan(sizeSpan2, 49, 55, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                PolicyActivity.jumpPrivacy(getActivity());
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setColor(Color.parseColor("#43A0FF"));
            }
        };
        builder.setSpan(clickableSpan2, 49, 55, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Set only after all spans are attached, so the text is shown with its full styling.
        guideText.setText(builder);
        confirmButton = view.findViewById(R.id.confirm);
        cancelButton = view.findViewById(R.id.unconfirm);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (callback != null) {
                    callback.onConfirm();
                }
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (callback != null) {
                    callback.onCancel();
                }
            }
        });

        // Read once, while the view is built. Calling setCancelMode after the dialog exists does
        // not change it.
        if (cancelMode == MODE_CANCEL_HIDDEN) {
            cancelButton.setVisibility(View.GONE);
        } else if (cancelMode == MODE_CANCEL_VISIBLE) {
            cancelButton.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void showDialog(FragmentManager manager, String fragment, PrivacyDialogCallback callback) {
        this.callback = callback;
        // The tag is always the class's simple name, whatever the fragment argument is.
        this.show(manager, PrivacyDialogFragment.class.getSimpleName());
    }

    @Override
    public void showConfirm(FragmentManager manager, String tag, ConfirmListener listener) {
        // This compiles only because ConfirmListener is assignable to PrivacyDialogCallback. The
        // listener therefore receives onConfirm and onCancel directly.
        showDialog(manager, tag, listener);
    }

    @Override
    public void dismissDialog() {
        // Dismisses through DialogFragment so the fragment is removed along with its dialog.
        super.dismiss();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Inflated for each dialog: a view kept from an earlier dialog still has that dialog as parent.
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_privacy_dialog, null);
        // Runs before the AlertDialog exists. requireContext inside initView works because the
        // fragment is already attached at this point.
        initView(rootView);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity()).setView(rootView);
        AlertDialog mDialog = builder.create();
        return mDialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // getDialog() is non-null here because DialogFragment creates the dialog before it asks
        // for the content view.
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (getHostActivity() != null) {
                        getHostActivity().finish();

                    }
                    // Consuming the back key keeps the dialog from being cancelled by back.
                    // Instead, the host activity, if one was passed in, is finished.
                    return true;
                }
                return false;
            }
        });
        // DialogFragment's default returns null, so the dialog keeps the view already set in
        // onCreateDialog.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    private Activity getHostActivity() {
        return activity;
    }

    public void setCancelMode(int cancelMode) {
        this.cancelMode = cancelMode;

    }
}
