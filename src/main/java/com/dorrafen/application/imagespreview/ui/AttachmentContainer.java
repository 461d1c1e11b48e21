/*
 * Manages a horizontal strip of image attachments. The attachments list holds file paths, and the
 * linear layout shows one thumbnail per path followed by a trailing plus tile. launchImagePicker
 * chooses a temporary file path and starts the camera or gallery. addImage relies on that same
 * tmpImageFilePath and throws if it is null: it swaps the old plus tile for the new thumbnail and
 * a fresh plus tile. Tapping a thumbnail opens a menu to view or delete it, and both the plus tile
 * and the add text send onAttachClicked to the listener.
 */
package com.dorrafen.application.imagespreview.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.MediaStore;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorrafen.application.imagespreview.R;
import app.util.ImageUtils;

import kotlin.Pair;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public final class AttachmentContainer extends ConstraintLayout {

    /**
     * Paths in the order they were added; the getter and setter share this list by reference.
     */
    public ArrayList<String> attachments;
    @Nullable
    public Listener listener;
    @Nullable
    public String tmpImageFilePath;

    public interface Listener {
        void onAttachClicked(View view);

        void onViewPhoto(String imageFilePath);
    }

    public AttachmentContainer(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.attachments = new ArrayList<>();
        initView(context);
    }

    public final ArrayList<String> getAttachments() {
        return this.attachments;
    }

    public final void setAttachments(ArrayList<String> arrayList) {
        this.attachments = arrayList;
    }

    @Nullable
    public final Listener getListener() {
        return this.listener;
    }

    public final void setListener(@Nullable Listener listener) {
        this.listener = listener;
    }

    @Nullable
    public final String getTmpImageFilePath() {
        return this.tmpImageFilePath;
    }

    public final void setTmpImageFilePath(@Nullable String tmpImageFilePath) {
        this.tmpImageFilePath = tmpImageFilePath;
    }

    /**
     * Removes the tile, the path and the file on disk. Once the last path is gone, the remaining
     * plus tile is cleared too, leaving the strip empty.
     */
    public final void removeAttachment(ViewGroup viewGroup, final String imageFilePath) {
        ((LinearLayout) findViewById(R.id.attachmentsLinearLayout)).removeView(viewGroup);
        // remove(Object) drops only the first matching path.
        getAttachments().remove(imageFilePath);
        File imageFile = new File(imageFilePath);
        if (imageFile.exists()) {
            // The result of delete is not checked.
            imageFile.delete();
        }
        if (getAttachments().isEmpty()) {
            ((LinearLayout) findViewById(R.id.attachmentsLinearLayout)).removeAllViews();
        }
    }

    public final void showImageOptions(View view, final ViewGroup viewGroup, final String imageFilePath) {
        PopupMenu popupMenu = new PopupMenu(getContext(), view);
        popupMenu.inflate(R.menu.image_options_menu);
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                int itemId = menuItem.getItemId();
                if (itemId == R.id.view_photo) {
                    if (getListener() != null) {
                        Listener listener = getListener();
                        listener.onViewPhoto(imageFilePath);
                    }
                } else if (itemId == R.id.delete_photo) {
                    removeAttachment(viewGroup, imageFilePath);
                }
                // Returns false, so the click is not reported as consumed.
                return false;
            }
        });
        popupMenu.show();
    }

    public final void initView(Context context) {
        LayoutInflater.from(context)
                .inflate(R.layout.widget_attachment_section, this, true);
        bindAddButton();
    }

    public final void launchImagePicker(Activity activity, boolean fromGallery) {
        // Builds a file name of the form tmp_<random>.jpg.
        String fileName = "tmp_" + ImageUtils.generateRandomString(Locale.getDefault()) + ".jpg";
        File dir = activity.getExternalFilesDir("/Snapvault/");
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        // Stored so that addImage and the thumbnail code later read the file the picker was told
        // to fill.
        this.tmpImageFilePath = activity.getExternalFilesDir("/Snapvault/") + "/" + fileName;
        // The gallery uses PICK on external images and the camera uses IMAGE_CAPTURE; the "output"
        // extra gives the URI where the result should be written.
        Intent intent = fromGallery ? new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI) : new Intent("android.media.action.IMAGE_CAPTURE");
        Context context = getContext();
        String str = this.tmpImageFilePath;
        intent.putExtra("output", ImageUtils.getFileUri(context, str));
        // Request codes 1008 for gallery and 1007 for camera; the result handler must match these.
        activity.startActivityForResult(intent, fromGallery ? 1008 : 1007);
    }

    public final void addImage() {
        // Drops the last child, which is the plus tile; for example [thumb1, plus] becomes
        // [thumb1], and then [thumb1, thumb2, plus].
        if (((LinearLayout) findViewById(R.id.attachmentsLinearLayout)).getChildCount() != 0) {
            ((LinearLayout) findViewById(R.id.attachmentsLinearLayout)).removeViews(((LinearLayout) findViewById(R.id.attachmentsLinearLayout)).getChildCount() - 1, 1);
        }
        // Throws NullPointerException if no picker was launched first.
        getAttachments().add(Objects.requireNonNull(this.tmpImageFilePath));
        addImageThumbnail();
        addPlusButton();
    }

    public final void addImageThumbnail() {
        // Copied into a final local, so each tile's click handler keeps its own path after
        // tmpImageFilePath changes for the next pick.
        final String finalTmpImageFilePath = this.tmpImageFilePath;
        final ViewGroup itemView = new FrameLayout(getContext());
        itemView.setBackgroundResource(R.drawable.plus_attach);
        int attachPhotoSize = getResources().getDimensionPixelSize(R.dimen.attach_photo_size);
        int attachPhotoPadding = getResources().getDimensionPixelSize(R.dimen.attach_photo_padding);
        int attachPhotoMargin = getResources().getDimensionPixelSize(R.dimen.attach_photo_margin);
        final ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                showImageOptions(imageView, itemView, Objects.requireNonNull(finalTmpImageFilePath));
            }
        });
        imageView.setPadding(attachPhotoPadding, attachPhotoPadding, attachPhotoPadding, attachPhotoPadding);
        // The file is compressed before the thumbnail is loaded from it.
        ImageUtils.compressImage(this.tmpImageFilePath);
        String str = this.tmpImageFilePath;
        if (str != null) {
            ImageUtils.loadImage(getContext(), str, imageView);
        }
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(attachPhotoSize, attachPhotoSize);
        params.gravity = Gravity.CENTER;
        itemView.addView(imageView, params);
        // Only a right margin is set, spacing tiles apart.
        LinearLayout.LayoutParams linLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        linLayoutParams.setMargins(0, 0, attachPhotoMargin, 0);
        ((LinearLayout) findViewById(R.id.attachmentsLinearLayout)).addView(itemView, linLayoutParams);
    }

    public final void addPlusButton() {
        FrameLayout itemView = new FrameLayout(getContext());
        itemView.setBackgroundResource(R.drawable.plus_attach);
        int attachPhotoSize = getResources().getDimensionPixelSize(R.dimen.attach_photo_size);
        int attachPhotoMargin = getResources().getDimensionPixelSize(R.dimen.attach_photo_margin);
        ImageView imageView = new ImageView(getContext());
        // The image view has no drawable of its own; it fills the tile so that the whole tile
        // takes the click.
        imageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Listener listener = getListener();
                if (listener != null) {
                    listener.onAttachClicked(view);
                }
            }
        });
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(attachPhotoSize, attachPhotoSize);
        params.gravity = Gravity.CENTER;
        itemView.addView(imageView, params);
        LinearLayout.LayoutParams linLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        linLayoutParams.setMargins(0, 0, attachPhotoMargin, 0);
        ((LinearLayout) findViewById(R.id.attachmentsLinearLayout)).addView(itemView, linLayoutParams);
        ((HorizontalScrollView) findViewById(R.id.horizontalScrollViewAttachment)).post(new Runnable() {
            @Override
            public void run() {
                ((HorizontalScrollView) findViewById(R.id.horizontalScrollViewAttachment)).fullScroll(View.FOCUS_RIGHT);
            }
        });
    }

    /**
     * Returns null, not an empty list, when there are no attachments; every pair carries the same
     * date, e.g. two paths with 1000 give [(1000, a), (1000, b)].
     */
    public final List<Pair<Long, String>> toAttachmentPairs(long createdDate) {
        ArrayList<Pair<Long, String>> arrayList = null;
        if (!getAttachments().isEmpty()) {
            Iterator<String> iterator = getAttachments().iterator();
            arrayList = new ArrayList<>();
            while (iterator.hasNext()) {
                arrayList.add(new Pair<>(Long.valueOf(createdDate), iterator.next()));
            }
        }
        return arrayList;
    }

    public final void hideSeparator() {
        findViewById(R.id.attachmentSeparator).setVisibility(View.GONE);
    }

    public final void bindAddButton() {
        ((TextView) findViewById(R.id.addAttachment)).setOnClickListener(new OnClickListener() {
            @Override
            public final void onClick(View view) {
                Listener listener = getListener();
                if (listener != null) {
                    listener.onAttachClicked(view);
                }
            }
        });
    }
}
