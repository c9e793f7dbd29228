/*
 * Shows a centered popup with a title, expandable content text, a tip and a QR code that encodes
 * the content, with the app icon passed as its logo. The QR bitmap is built once in the
 * constructor, and onCreate binds the text and wires the buttons. Cancel dismisses the popup, and
 * confirm saves the QR code as a JPEG named after the title. The text-share, image-share and copy
 * actions all work from the content string.
 */
package com.privatra.widget.app;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.allen.library.SuperButton;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.IntentUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.privatra.autotools.R;
import com.privatra.autotools.core.zxing.util.CodeUtils;
import com.privatra.constant.Constants;
import com.privatra.utils.ClipboardUtil;
import com.lxj.xpopup.core.CenterPopupView;

import java.io.File;

public class TitleQrCodePopup extends CenterPopupView {

    private AppCompatTextView tv_title;
    private ExpandableTextView tv_content;
    private AppCompatTextView tv_tip;
    private ImageView im_qrpic;
    private SuperButton bt_cancel;
    private SuperButton bt_confirm;
    private String title;
    private String content;
    /**
     * Text shown in tv_tip.
     */
    private String tig;
    private String confirm;
    private String cancel;
    private ImageButton bt_close;
    private ConstraintLayout back;
    private Drawable backdrawable;
    private String downloadurl;
    private String historyurl;
    private TextView tv_share_text;
    private TextView tv_share_image;
    private TextView tv_copy;
    private Bitmap sacncodebitmap;
    private ProgressBar progressBar;


    public TitleQrCodePopup(Context context, String title, String content, String tig, String confirm,String cancel) {
        super(context);
        this.title = title;
        this.content = content;
        this.tig = tig;
        this.confirm = confirm;
        this.cancel=cancel;
        // Builds the QR code of the content at size 400, with the current app's icon as the logo.
        // Because it is built before the views exist, onCreate only has to display it.
        sacncodebitmap = CodeUtils.createQRCode(content, 400, ConvertUtils.drawable2Bitmap(AppUtils.getAppIcon()));


    }

    @Override
    protected void onCreate() {
        super.onCreate();
        tv_title = contentView.findViewById(R.id.tv_title);
        tv_content = contentView.findViewById(R.id.tv_content);
        tv_tip = contentView.findViewById(R.id.tv_tip);
        im_qrpic = contentView.findViewById(R.id.im_qrcode);
        tv_share_text = contentView.findViewById(R.id.tv_share_text);
        tv_share_image = contentView.findViewById(R.id.tv_share_image);
        tv_copy = contentView.findViewById(R.id.tv_copy);
         bt_cancel = contentView.findViewById(R.id.bt_cancel);
        bt_confirm = contentView.findViewById(R.id.bt_confirm);
        progressBar = contentView.findViewById(R.id.progressBar);
        tv_title.setText(title);
        // The same content string is shown, encoded in the QR code, shared and copied.
        tv_content.setText(content);
        tv_tip.setText(tig);
        bt_cancel.setText(cancel);
        bt_cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {

                dismiss();
            }
        });
        bt_confirm.setText(confirm);
        bt_confirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {

                // Writes to the share folder under the title. For example, title "Invite" gives
                // "Invite.jpg". Confirm and share-image use the same path, so each save replaces
                // the last one.
                String path = Constants.sharepath + File.separator + title + ".jpg";
                if (ImageUtils.save(sacncodebitmap, path, Bitmap.CompressFormat.JPEG)) {
                    // The toast shows the full saved path so the file can be found.
                    ToastUtils.showLong("图片已保存到："+path);

                } else {
                    ToastUtils.showLong("保存图片失败");
                }
            }
        });

        tv_share_text.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Copies the content to the clipboard, then opens the system share sheet with it.
                ClipboardUtil.setClip(getContext(), content);
                Intent shareTextIntent = IntentUtils.getShareTextIntent(content);
                getContext().startActivity(shareTextIntent);

            }
        });
        tv_share_image.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {

                // Saves the image again before each share, even when confirm has already saved it.
                String path = Constants.sharepath + File.separator + title + ".jpg";
                if (ImageUtils.save(sacncodebitmap, path, Bitmap.CompressFormat.JPEG)) {

                    Intent shareImageIntent = IntentUtils.getShareTextImageIntent(content, path);
                    getContext().startActivity(shareImageIntent);
                } else {
                    ToastUtils.showLong("保存图片失败");
                }
            }
        });
        tv_copy.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Copies the raw content that the QR code encodes.
                ClipboardUtil.setClip(getContext(),content);
                ToastUtils.showLong("已经复制");
            }
        });
// Displays the bitmap built in the constructor.
im_qrpic.setImageBitmap(sacncodebitmap);
    }

    @Override
    protected int getImplLayoutId() {
        // Layout that must contain every view id looked up in onCreate.
        return R.layout.view_title_qrcode;
    }
}
