/*
 * A compact popup variant: media goes into one `PopupMediaView`, sizing the media hides the
 * avatar, and a file row appears for attachments that are not previewed. Text is limited to one or
 * two lines depending on the primary file. `show` runs the base binding first and then adds the
 * file row.
 */
package com.dordavel.channel.plugin.android.view.popup;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.model.entity.Previewable;
import com.dordavel.channel.plugin.android.model.rest.File;
import com.dordavel.channel.plugin.android.model.rest.Message;
import com.dordavel.channel.plugin.android.model.rest.WebPage;
import com.dordavel.com.annimon.stream.Optional;
import com.dordavel.com.annimon.stream.Stream;

import io.channel.plugin.android.view.video.PopupMediaView;

import java.util.List;
import java.util.Locale;

import kotlin.Unit;

public class BubblePopupView extends BasePopupView {

    private PopupMediaView popupMediaView;

    public BubblePopupView(@NonNull Context context) {
        super(context);
    }

    public BubblePopupView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BubblePopupView(@NonNull Context context,
                           @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ch_plugin_view_push_bubble;
    }

    @Override
    protected int getDefaultTextMaxLine() {
        // Gives 1 line when the primary file exists and is not previewable, which leaves room for
        // the file row, and 2 otherwise, including when `item` is null.
        return Optional.ofNullable(item)
                .map(Message::getPrimaryFile)
                .filter(file -> !file.isPreviewable())
                .map(file -> 1).orElse(2);
    }

    @Override
    protected int getAttachmentTextMaxLine() {
        // The bubble uses the same limit whether or not an attachment is shown.
        return getDefaultTextMaxLine();
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        popupMediaView = root.findViewById(R.id.ch_popUpMedia);
    }

    @Override
    public void resetView() {
        super.resetView();

        // The media view is cleared along with the base cleanup, so old media never stays visible
        // under a new message.
        popupMediaView.reset();
    }

    @Override
    public void show(Message msg) {
        super.show(msg);
        List<File> files = Stream.ofNullable(msg.getFiles())
                .sorted(fileComparator)
                .toList();

        // The file row uses the first of all sorted files and the total count. For example, text
        // blocks plus one PDF and no previewable file show the row.
        if (files != null && !files.isEmpty() && (msg.getBlocks() == null || !msg.containsPreviewableFile())) {
            viewFileRow.setVisibility(View.VISIBLE);
            viewFileRow.setFile(files.get(0), files.size());
        }
    }

    @Override
    protected void setMediaSize(Previewable previewable) {
        // The avatar hides whenever media is sized, so the media takes its place.
        avatarPopup.setVisibility(View.GONE);

        // A zero height leaves the current ratio unchanged. Portrait media is clamped to 1:1 and
        // anything wider than 16:9 to 16:9. For example, 1200x800 gives aspect 1.5 and the ratio
        // "1200:800", while 400x800 gives aspect 0.5 and the ratio "1:1".
        if (previewable.getHeight() != 0) {
            float aspect = (float) previewable.getWidth() / previewable.getHeight();
            String ratio;
            if (aspect < 1) {
                ratio = "1:1";
            } else if (aspect > 16/9f) {
                ratio = "16:9";
            } else {
                ratio = String.format(Locale.ENGLISH, "%d:%d", previewable.getWidth(),
                        previewable.getHeight());
            }

            ConstraintLayout.LayoutParams params =
                    (ConstraintLayout.LayoutParams) viewPopUpMedia.getLayoutParams();
            params.dimensionRatio = ratio;
        }
    }

    @Override
    protected void setAttachment(Message msg, List<File> previewables) {
        // Only the first previewable file is shown; if it is neither a video nor an image, the
        // media view is cleared.
        File attachment = previewables.get(0);
        if (attachment.isVideo() || attachment.isImage()) {
            setMedia(msg, attachment);
        } else {
            setMedia(msg, null);
        }
    }

    @Override
    protected void setWebPage(Message msg, WebPage webPage) {
        if (webPage != null) {
            setMedia(msg, webPage);
        } else {
            setMedia(msg, null);
        }

        // Without text blocks, the page title stands in as the message text, or the URL when there
        // is no title, limited to 2 lines.
        if (item != null && item.getBlocks() == null) {
            viewPopupMessage.setVisibility(View.VISIBLE);
            viewPopupMessage.setMaxLines(2);
            if (webPage.getTitle() != null) {
                viewPopupMessage.setText(webPage.getTitle());
            } else if (webPage.getUrl() != null) {
                viewPopupMessage.setText(webPage.getUrl());
            }
        }
    }

    /**
     * The message id and media are bound, and a tap on the media routes to the same handler as a
     * popup click.
     */
    private void setMedia(Message msg, @Nullable Previewable media) {
        if (media != null) {
            popupMediaView.bind(msg.getId(), media, true, false,
                    true, this::onMediaClicked);
        } else {
            popupMediaView.reset();
        }
    }

    /**
     * Returns `Unit` so it fits the callback type the Kotlin media view expects.
     */
    private Unit onMediaClicked() {
        onClickPopup();
        return Unit.INSTANCE;
    }
}
