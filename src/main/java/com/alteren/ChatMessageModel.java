package com.alteren;

/**
 * Model of one chat message row (ChatView).
 */
public class ChatMessageModel {
}
