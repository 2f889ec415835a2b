/*
 * Parses an inbox response: the "data" array becomes a list of TypEmail entries, each holding
 * body, subject, sender, receiver, time and a status string. Read state comes from status and is
 * not stored separately, so isRead, setRead and setStatus all act on the same field. Each entry
 * also keeps an expanded flag that starts false and that list code can toggle through setExpanded.
 * The flag has no @SerializedName, so Gson would match it only under the key "expanded".
 */
package com.alteren.network.responsedaos;

import com.google.gson.annotations.SerializedName;
import com.alteren.ListItem;

import java.util.List;

public class InboxDao extends BaseDao {
    /**
     * Null if the response has no "data" key; an empty JSON array gives an empty list.
     */
    @SerializedName("data") private List<TypEmail> typEmails;

    public static class TypEmail implements ListItem {
        @SerializedName("email_body") private String emailBody;
        @SerializedName("email_id") private int emailId;
        @SerializedName("email_receiver") private String emailReceiver;
        @SerializedName("email_sender") private String emailSender;
        @SerializedName("email_subject") private String emailSubject;
        @SerializedName("email_time") private String emailTime;
        @SerializedName("sender_name") private String senderName;
        @SerializedName("sender_surname") private String senderSurname;
        /**
         * Only "1" counts as read; every other value, including null, reads as unread.
         */
        @SerializedName("status") private String status;
        boolean expanded;

        public String getEmailBody() {
            return emailBody;
        }

        public int getEmailId() {
            return emailId;
        }

        public String getEmailReceiver() {
            return emailReceiver;
        }

        public String getEmailSender() {
            return emailSender;
        }

        public String getEmailSubject() {
            return emailSubject;
        }

        public String getEmailTime() {
            return emailTime;
        }

        public String getSenderName() {
            return senderName;
        }

        public String getSenderSurname() {
            return senderSurname;
        }

        public String getStatus() {
            return status;
        }

        @Override
        public int getViewType() {
            return 0;
        }

        public boolean isExpanded() {
            return expanded;
        }

        /**
         * Compares from the literal side, so a null status returns false instead of throwing.
         */
        public boolean isRead() {
            return "1".equals(status);
        }

        public void setEmailBody(String emailBody) {
            this.emailBody = emailBody;
        }

        public void setEmailId(int emailId) {
            this.emailId = emailId;
        }

        public void setEmailReceiver(String emailReceiver) {
            this.emailReceiver = emailReceiver;
        }

        public void setEmailSender(String emailSender) {
            this.emailSender = emailSender;
        }

        public void setEmailSubject(String emailSubject) {
            this.emailSubject = emailSubject;
        }

        public void setEmailTime(String emailTime) {
            this.emailTime = emailTime;
        }

        public void setExpanded(boolean expanded) {
            this.expanded = expanded;
        }

        /**
         * Writes "1" or "0", so isRead() afterwards returns exactly the value passed in.
         */
        public void setRead(boolean read) {
            this.status = read ? "1" : "0";
        }

        public void setSenderName(String senderName) {
            this.senderName = senderName;
        }

        public void setSenderSurname(String senderSurname) {
            this.senderSurname = senderSurname;
        }

        /**
         * Stores any string as given; a value such as "read" or "true" makes isRead() return
         * false.
         */
        public void setStatus(String status) {
            this.status = status;
        }
    }

    public List<TypEmail> getTypEmails() {
        return typEmails;
    }

    public void setTypEmails(List<TypEmail> typEmails) {
        this.typEmails = typEmails;
    }
}
