// Stand-in for the marketing SDK's answer whether to show a message.
package com.leanplum.actions;

public class MessageDisplayChoice {
    public enum Type { SHOW, DISCARD }

    private final Type type;

    private MessageDisplayChoice(Type type) {
        this.type = type;
    }

    public static MessageDisplayChoice show() {
        return new MessageDisplayChoice(Type.SHOW);
    }
}
