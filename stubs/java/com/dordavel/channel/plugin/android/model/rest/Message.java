// Stand-in of the Channel messenger SDK (outside code, not served): a message of a chat.
package com.dordavel.channel.plugin.android.model.rest;

import androidx.annotation.Nullable;

import java.util.List;

public class Message {

    private final String id;
    private final String chatId;
    private final String personType;
    private final String personId;
    private final long createdAt;
    @Nullable private final List<Block> blocks;
    @Nullable private final List<File> files;
    @Nullable private final WebPage webPage;
    @Nullable private final List<Button> buttons;
    @Nullable private final Marketing marketing;

    public Message(String id, String chatId, String personType, String personId, long createdAt,
                   @Nullable List<Block> blocks, @Nullable List<File> files,
                   @Nullable WebPage webPage, @Nullable List<Button> buttons,
                   @Nullable Marketing marketing) {
        this.id = id;
        this.chatId = chatId;
        this.personType = personType;
        this.personId = personId;
        this.createdAt = createdAt;
        this.blocks = blocks;
        this.files = files;
        this.webPage = webPage;
        this.buttons = buttons;
        this.marketing = marketing;
    }

    public String getId() {
        return id;
    }

    public String getChatId() {
        return chatId;
    }

    public String getPersonType() {
        return personType;
    }

    public String getPersonId() {
        return personId;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    @Nullable
    public List<Block> getBlocks() {
        return blocks;
    }

    @Nullable
    public List<File> getFiles() {
        return files;
    }

    @Nullable
    public WebPage getWebPage() {
        return webPage;
    }

    @Nullable
    public List<Button> getButtons() {
        return buttons;
    }

    /** May be null (not annotated: some callers pass it on as it is). */
    public Marketing getMarketing() {
        return marketing;
    }

    public boolean hasBlocks() {
        return blocks != null && !blocks.isEmpty();
    }

    public boolean hasFiles() {
        return files != null && !files.isEmpty();
    }

    @Nullable
    public File getPrimaryFile() {
        return hasFiles() ? files.get(0) : null;
    }

    public boolean containsPreviewableFile() {
        if (files != null) {
            for (File file : files) {
                if (file.isPreviewable()) {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean hasPreview() {
        return containsPreviewableFile() || (webPage != null && webPage.getPreviewUrl() != null);
    }

    /** The text of the blocks, one a line. */
    public String getPlainText() {
        StringBuilder text = new StringBuilder();
        if (blocks != null) {
            for (Block block : blocks) {
                if (text.length() > 0) {
                    text.append('\n');
                }
                text.append(block.getValue());
            }
        }
        return text.toString();
    }
}
