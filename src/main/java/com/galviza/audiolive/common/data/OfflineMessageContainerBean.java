/*
 * The "ext" JSON of an IM offline push, which wraps the message entity.
 */
package com.galviza.audiolive.common.data;

public class OfflineMessageContainerBean implements IKeep {
    public OfflineMessageBean entity;
}
