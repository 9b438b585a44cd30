/*
 * Holds one chat message with a String type tag, sender name, content, a raw data string, and an
 * optional chat_say list of ChatSayBean entries, each pairing a username with content.
 */
package com.alteria.live.bean;

import java.util.List;

/**
 * Plain fastjson bean; the fields are the ones its callers read (InteractLiveChildChatFragment,
 * InteractLiveDetailActivity, LiveChildChatFragment, LiveMsgAdapter, …).
 */
public class LiveMsgBean {

    private String content;
    /**
     * type is text, so compare it with equals() rather than ==.
     */
    private String type;
    private String user_name;
    /**
     * data stays an unparsed string; any structure inside it must be decoded by the reader.
     */
    private String data;
    /**
     * Null, not empty, when the key is absent.
     */
    private List<ChatSayBean> chat_say;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public List<ChatSayBean> getChat_say() {
        return chat_say;
    }

    public void setChat_say(List<ChatSayBean> chat_say) {
        this.chat_say = chat_say;
    }

    public static class ChatSayBean {

        private String username;
        private String content;

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
