package com.netease.caipiao.dcsdk.event;

import java.util.Objects;

public final class ProtoEvent {
  private ProtoEvent() {}
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
  public interface TalkAppColdStartMsgOrBuilder extends
      // @@protoc_insertion_point(interface_extends:TalkAppColdStartMsg)
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>required string eventName = 1;</code>
     * @return Whether the eventName field is set.
     */
    boolean hasEventName();
    /**
     * <code>required string eventName = 1;</code>
     * @return The eventName.
     */
    java.lang.String getEventName();
    /**
     * <code>required string eventName = 1;</code>
     * @return The bytes for eventName.
     */
    com.google.protobuf.ByteString
        getEventNameBytes();

    /**
     * <code>optional string idfa = 3;</code>
     * @return Whether the idfa field is set.
     */
    boolean hasIdfa();
    /**
     * <code>optional string idfa = 3;</code>
     * @return The idfa.
     */
    java.lang.String getIdfa();
    /**
     * <code>optional string idfa = 3;</code>
     * @return The bytes for idfa.
     */
    com.google.protobuf.ByteString
        getIdfaBytes();

    /**
     * <code>optional string appBundle = 4;</code>
     * @return Whether the appBundle field is set.
     */
    boolean hasAppBundle();
    /**
     * <code>optional string appBundle = 4;</code>
     * @return The appBundle.
     */
    java.lang.String getAppBundle();
    /**
     * <code>optional string appBundle = 4;</code>
     * @return The bytes for appBundle.
     */
    com.google.protobuf.ByteString
        getAppBundleBytes();

    /**
     * <code>optional string appBuildVersion = 5;</code>
     * @return Whether the appBuildVersion field is set.
     */
    boolean hasAppBuildVersion();
    /**
     * <code>optional string appBuildVersion = 5;</code>
     * @return The appBuildVersion.
     */
    java.lang.String getAppBuildVersion();
    /**
     * <code>optional string appBuildVersion = 5;</code>
     * @return The bytes for appBuildVersion.
     */
    com.google.protobuf.ByteString
        getAppBuildVersionBytes();

    /**
     * <code>optional string systemName = 6;</code>
     * @return Whether the systemName field is set.
     */
    boolean hasSystemName();
    /**
     * <code>optional string systemName = 6;</code>
     * @return The systemName.
     */
    java.lang.String getSystemName();
    /**
     * <code>optional string systemName = 6;</code>
     * @return The bytes for systemName.
     */
    com.google.protobuf.ByteString
        getSystemNameBytes();

    /**
     * <code>optional string avalibleDisk = 7;</code>
     * @return Whether the avalibleDisk field is set.
     */
    boolean hasAvalibleDisk();
    /**
     * <code>optional string avalibleDisk = 7;</code>
     * @return The avalibleDisk.
     */
    java.lang.String getAvalibleDisk();
    /**
     * <code>optional string avalibleDisk = 7;</code>
     * @return The bytes for avalibleDisk.
     */
    com.google.protobuf.ByteString
        getAvalibleDiskBytes();

    /**
     * <code>optional string totalDisk = 8;</code>
     * @return Whether the totalDisk field is set.
     */
    boolean hasTotalDisk();
    /**
     * <code>optional string totalDisk = 8;</code>
     * @return The totalDisk.
     */
    java.lang.String getTotalDisk();
    /**
     * <code>optional string totalDisk = 8;</code>
     * @return The bytes for totalDisk.
     */
    com.google.protobuf.ByteString
        getTotalDiskBytes();

    /**
     * <code>optional string appMemory = 9;</code>
     * @return Whether the appMemory field is set.
     */
    boolean hasAppMemory();
    /**
     * <code>optional string appMemory = 9;</code>
     * @return The appMemory.
     */
    java.lang.String getAppMemory();
    /**
     * <code>optional string appMemory = 9;</code>
     * @return The bytes for appMemory.
     */
    com.google.protobuf.ByteString
        getAppMemoryBytes();

    /**
     * <code>optional string avalibleMemory = 10;</code>
     * @return Whether the avalibleMemory field is set.
     */
    boolean hasAvalibleMemory();
    /**
     * <code>optional string avalibleMemory = 10;</code>
     * @return The avalibleMemory.
     */
    java.lang.String getAvalibleMemory();
    /**
     * <code>optional string avalibleMemory = 10;</code>
     * @return The bytes for avalibleMemory.
     */
    com.google.protobuf.ByteString
        getAvalibleMemoryBytes();

    /**
     * <code>optional string totalMemory = 11;</code>
     * @return Whether the totalMemory field is set.
     */
    boolean hasTotalMemory();
    /**
     * <code>optional string totalMemory = 11;</code>
     * @return The totalMemory.
     */
    java.lang.String getTotalMemory();
    /**
     * <code>optional string totalMemory = 11;</code>
     * @return The bytes for totalMemory.
     */
    com.google.protobuf.ByteString
        getTotalMemoryBytes();

    /**
     * <code>optional string batteryLevel = 12;</code>
     * @return Whether the batteryLevel field is set.
     */
    boolean hasBatteryLevel();
    /**
     * <code>optional string batteryLevel = 12;</code>
     * @return The batteryLevel.
     */
    java.lang.String getBatteryLevel();
    /**
     * <code>optional string batteryLevel = 12;</code>
     * @return The bytes for batteryLevel.
     */
    com.google.protobuf.ByteString
        getBatteryLevelBytes();

    /**
     * <code>repeated .MapItem item = 13;</code>
     */
    java.util.List<MapItem> 
        getItemList();
    /**
     * <code>repeated .MapItem item = 13;</code>
     */
    MapItem getItem(int index);
    /**
     * <code>repeated .MapItem item = 13;</code>
     */
    int getItemCount();
  }
  /**
   * Protobuf type {@code TalkAppColdStartMsg}
   */
  public  static final class TalkAppColdStartMsg extends
      com.google.protobuf.GeneratedMessageLite<
          TalkAppColdStartMsg, TalkAppColdStartMsg.Builder> implements
      // @@protoc_insertion_point(message_implements:TalkAppColdStartMsg)
      TalkAppColdStartMsgOrBuilder {
    private TalkAppColdStartMsg() {
      eventName_ = "";
      idfa_ = "";
      appBundle_ = "";
      appBuildVersion_ = "";
      systemName_ = "";
      avalibleDisk_ = "";
      totalDisk_ = "";
      appMemory_ = "";
      avalibleMemory_ = "";
      totalMemory_ = "";
      batteryLevel_ = "";
      item_ = emptyProtobufList();
    }
    private int bitField0_;
    private byte memoizedIsInitialized = 2;
    public static final int EVENTNAME_FIELD_NUMBER = 1;
    private java.lang.String eventName_;
    /**
     * <code>required string eventName = 1;</code>
     * @return Whether the eventName field is set.
     */
    @java.lang.Override
    public boolean hasEventName() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * <code>required string eventName = 1;</code>
     * @return The eventName.
     */
    @java.lang.Override
    public java.lang.String getEventName() {
      return eventName_;
    }
    /**
     * <code>required string eventName = 1;</code>
     * @return The bytes for eventName.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getEventNameBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(eventName_);
    }
    /**
     * <code>required string eventName = 1;</code>
     * @param value The eventName to set.
     */
    private void setEventName(
        java.lang.String value) {
      Objects.requireNonNull(value);
  bitField0_ |= 0x00000001;
      eventName_ = value;
    }
    /**
     * <code>required string eventName = 1;</code>
     */
    private void clearEventName() {
      bitField0_ = (bitField0_ & ~0x00000001);
      eventName_ = getDefaultInstance().getEventName();
    }
    /**
     * <code>required string eventName = 1;</code>
     * @param value The bytes for eventName to set.
     */
    private void setEventNameBytes(
        com.google.protobuf.ByteString value) {
      eventName_ = value.toStringUtf8();
      bitField0_ |= 0x00000001;
    }

    public static final int IDFA_FIELD_NUMBER = 3;
    private java.lang.String idfa_;
    /**
     * <code>optional string idfa = 3;</code>
     * @return Whether the idfa field is set.
     */
    @java.lang.Override
    public boolean hasIdfa() {
      return ((bitField0_ & 0x00000002) != 0);
    }
    /**
     * <code>optional string idfa = 3;</code>
     * @return The idfa.
     */
    @java.lang.Override
    public java.lang.String getIdfa() {
      return idfa_;
    }
    /**
     * <code>optional string idfa = 3;</code>
     * @return The bytes for idfa.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getIdfaBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(idfa_);
    }
    /**
     * <code>optional string idfa = 3;</code>
     * @param value The idfa to set.
     */
    private void setIdfa(
        java.lang.String value) {
      Objects.requireNonNull(value);
  bitField0_ |= 0x00000002;
      idfa_ = value;
    }
    /**
     * <code>optional string idfa = 3;</code>
     */
    private void clearIdfa() {
      bitField0_ = (bitField0_ & ~0x00000002);
      idfa_ = getDefaultInstance().getIdfa();
    }
    /**
     * <code>optional string idfa = 3;</code>
     * @param value The bytes for idfa to set.
     */
    private void setIdfaBytes(
        com.google.protobuf.ByteString value) {
      idfa_ = value.toStringUtf8();
      bitField0_ |= 0x00000002;
    }

    public static final int APPBUNDLE_FIELD_NUMBER = 4;
    private java.lang.String appBundle_;
    /**
     * <code>optional string appBundle = 4;</code>
     * @return Whether the appBundle field is set.
     */
    @java.lang.Override
    public boolean hasAppBundle() {
      return ((bitField0_ & 0x00000004) != 0);
    }
    /**
     * <code>optional string appBundle = 4;</code>
     * @return The appBundle.
     */
    @java.lang.Override
    public java.lang.String getAppBundle() {
      return appBundle_;
    }
    /**
     * <code>optional string appBundle = 4;</code>
     * @return The bytes for appBundle.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getAppBundleBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(appBundle_);
    }
    /**
     * <code>optional string appBundle = 4;</code>
     * @param value The appBundle to set.
     */
    private void setAppBundle(
        java.lang.String value) {
      Objects.requireNonNull(value);
  bitField0_ |= 0x00000004;
      appBundle_ = value;
    }
    /**
     * <code>optional string appBundle = 4;</code>
     */
    private void clearAppBundle() {
      bitField0_ = (bitField0_ & ~0x00000004);
      appBundle_ = getDefaultInstance().getAppBundle();
    }
    /**
     * <code>optional string appBundle = 4;</code>
     * @param value The bytes for appBundle to set.
     */
    private void setAppBundleBytes(
        com.google.protobuf.ByteString value) {
      appBundle_ = value.toStringUtf8();
      bitField0_ |= 0x00000004;
    }

    public static final int APPBUILDVERSION_FIELD_NUMBER = 5;
    private java.lang.String appBuildVersion_;
    /**
     * <code>optional string appBuildVersion = 5;</code>
     * @return Whether the appBuildVersion field is set.
     */
    @java.lang.Override
    public boolean hasAppBuildVersion() {
      return ((bitField0_ & 0x00000008) != 0);
    }
    /**
     * <code>optional string appBuildVersion = 5;</code>
     * @return The appBuildVersion.
     */
    @java.lang.Override
    public java.lang.String getAppBuildVersion() {
      return appBuildVersion_;
    }
    /**
     * <code>optional string appBuildVersion = 5;</code>
     * @return The bytes for appBuildVersion.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getAppBuildVersionBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(appBuildVersion_);
    }
    /**
     * <code>optional string appBuildVersion = 5;</code>
     * @param value The appBuildVersion to set.
     */
    private void setAppBuildVersion(
        java.lang.String value) {
      Objects.requireNonNull(value);
  bitField0_ |= 0x00000008;
      appBuildVersion_ = value;
    }
    /**
     * <code>optional string appBuildVersion = 5;</code>
     */
    private void clearAppBuildVersion() {
      bitField0_ = (bitField0_ & ~0x00000008);
      appBuildVersion_ = getDefaultInstance().getAppBuildVersion();
    }
    /**
     * <code>optional string appBuildVersion = 5;</code>
     * @param value The bytes for appBuildVersion to set.
     */
    private void setAppBuildVersionBytes(
        com.google.protobuf.ByteString value) {
      appBuildVersion_ = value.toStringUtf8();
      bitField0_ |= 0x00000008;
    }

    public static final int SYSTEMNAME_FIELD_NUMBER = 6;
    private java.lang.String systemName_;
    /**
     * <code>optional string systemName = 6;</code>
     * @return Whether the systemName field is set.
     */
    @java.lang.Override
    public boolean hasSystemName() {
      return ((bitField0_ & 0x00000010) != 0);
    }
    /**
     * <code>optional string systemName = 6;</code>
     * @return The systemName.
     */
    @java.lang.Override
    public java.lang.String getSystemName() {
      return systemName_;
    }
    /**
     * <code>optional string systemName = 6;</code>
     * @return The bytes for systemName.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getSystemNameBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(systemName_);
    }
    /**
     * <code>optional string systemName = 6;</code>
     * @param value The systemName to set.
     */
    private void setSystemName(
        java.lang.String value) {
      Objects.requireNonNull(value);
  bitField0_ |= 0x00000010;
      systemName_ = value;
    }
    /**
     * <code>optional string systemName = 6;</code>
     */
    private void clearSystemName() {
      bitField0_ = (bitField0_ & ~0x00000010);
      systemName_ = getDefaultInstance().getSystemName();
    }
    /**
     * <code>optional string systemName = 6;</code>
     * @param value The bytes for systemName to set.
     */
    private void setSystemNameBytes(
        com.google.protobuf.ByteString value) {
      systemName_ = value.toStringUtf8();
      bitField0_ |= 0x00000010;
    }

    public static final int AVALIBLEDISK_FIELD_NUMBER = 7;
    private java.lang.String avalibleDisk_;
    /**
     * <code>optional string avalibleDisk = 7;</code>
     * @return Whether the avalibleDisk field is set.
     */
    @java.lang.Override
    public boolean hasAvalibleDisk() {
      return ((bitField0_ & 0x00000020) != 0);
    }
    /**
     * <code>optional string avalibleDisk = 7;</code>
     * @return The avalibleDisk.
     */
    @java.lang.Override
    public java.lang.String getAvalibleDisk() {
      return avalibleDisk_;
    }
    /**
     * <code>optional string avalibleDisk = 7;</code>
     * @return The bytes for avalibleDisk.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getAvalibleDiskBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(avalibleDisk_);
    }
    /**
     * <code>optional string avalibleDisk = 7;</code>
     * @param value The avalibleDisk to set.
     */
    private void setAvalibleDisk(
        java.lang.String value) {
      Objects.requireNonNull(value);
  bitField0_ |= 0x00000020;
      avalibleDisk_ = value;
    }
    /**
     * <code>optional string avalibleDisk = 7;</code>
     */
    private void clearAvalibleDisk() {
      bitField0_ = (bitField0_ & ~0x00000020);
      avalibleDisk_ = getDefaultInstance().getAvalibleDisk();
    }
    /**
     * <code>optional string avalibleDisk = 7;</code>
     * @param value The bytes for avalibleDisk to set.
     */
    private void setAvalibleDiskBytes(
        com.google.protobuf.ByteString value) {
      avalibleDisk_ = value.toStringUtf8();
      bitField0_ |= 0x00000020;
    }

    public static final int TOTALDISK_FIELD_NUMBER = 8;
    private java.lang.String totalDisk_;
    /**
     * <code>optional string totalDisk = 8;</code>
     * @return Whether the totalDisk field is set.
     */
    @java.lang.Override
    public boolean hasTotalDisk() {
      return ((bitField0_ & 0x00000040) != 0);
    }
    /**
     * <code>optional string totalDisk = 8;</code>
     * @return The totalDisk.
     */
    @java.lang.Override
    public java.lang.String getTotalDisk() {
      return totalDisk_;
    }
    /**
     * <code>optional string totalDisk = 8;</code>
     * @return The bytes for totalDisk.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getTotalDiskBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(totalDisk_);
    }
    /**
     * <code>optional string totalDisk = 8;</code>
     * @param value The totalDisk to set.
     */
    private void setTotalDisk(
        java.lang.String value) {
      Objects.requireNonNull(value);
  bitField0_ |= 0x00000040;
      totalDisk_ = value;
    }
    /**
     * <code>optional string totalDisk = 8;</code>
     */
    private void clearTotalDisk() {
      bitField0_ = (bitField0_ & ~0x00000040);
      totalDisk_ = getDefaultInstance().getTotalDisk();
    }
    /**
     * <code>optional string totalDisk = 8;</code>
     * @param value The bytes for totalDisk to set.
     */
    private void setTotalDiskBytes(
        com.google.protobuf.ByteString value) {
      totalDisk_ = value.toStringUtf8();
      bitField0_ |= 0x00000040;
    }

    public static final int APPMEMORY_FIELD_NUMBER = 9;
    private java.lang.String appMemory_;
    /**
     * <code>optional string appMemory = 9;</code>
     * @return Whether the appMemory field is set.
     */
    @java.lang.Override
    public boolean hasAppMemory() {
      return ((bitField0_ & 0x00000080) != 0);
    }
    /**
     * <code>optional string appMemory = 9;</code>
     * @return The appMemory.
     */
    @java.lang.Override
    public java.lang.String getAppMemory() {
      return appMemory_;
    }
    /**
     * <code>optional string appMemory = 9;</code>
     * @return The bytes for appMemory.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getAppMemoryBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(appMemory_);
    }
    /**
     * <code>optional string appMemory = 9;</code>
     * @param value The appMemory to set.
     */
    private void setAppMemory(
        java.lang.String value) {
      Objects.requireNonNull(value);
  bitField0_ |= 0x00000080;
      appMemory_ = value;
    }
    /**
     * <code>optional string appMemory = 9;</code>
     */
    private void clearAppMemory() {
      bitField0_ = (bitField0_ & ~0x00000080);
      appMemory_ = getDefaultInstance().getAppMemory();
    }
    /**
     * <code>optional string appMemory = 9;</code>
     * @param value The bytes for appMemory to set.
     */
    private void setAppMemoryBytes(
        com.google.protobuf.ByteString value) {
      appMemory_ = value.toStringUtf8();
      bitField0_ |= 0x00000080;
    }

    public static final int AVALIBLEMEMORY_FIELD_NUMBER = 10;
    private java.lang.String avalibleMemory_;
    /**
     * <code>optional string avalibleMemory = 10;</code>
     * @return Whether the avalibleMemory field is set.
     */
    @java.lang.Override
    public boolean hasAvalibleMemory() {
      return ((bitField0_ & 0x00000100) != 0);
    }
    /**
     * <code>optional string avalibleMemory = 10;</code>
     * @return The avalibleMemory.
     */
    @java.lang.Override
    public java.lang.String getAvalibleMemory() {
      return avalibleMemory_;
    }
    /**
     * <code>optional string avalibleMemory = 10;</code>
     * @return The bytes for avalibleMemory.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getAvalibleMemoryBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(avalibleMemory_);
    }
    /**
     * <code>optional string avalibleMemory = 10;</code>
     * @param value The avalibleMemory to set.
     */
    private void setAvalibleMemory(
        java.lang.String value) {
      Objects.requireNonNull(value);
  bitField0_ |= 0x00000100;
      avalibleMemory_ = value;
    }
    /**
     * <code>optional string avalibleMemory = 10;</code>
     */
    private void clearAvalibleMemory() {
      bitField0_ = (bitField0_ & ~0x00000100);
      avalibleMemory_ = getDefaultInstance().getAvalibleMemory();
    }
    /**
     * <code>optional string avalibleMemory = 10;</code>
     * @param value The bytes for avalibleMemory to set.
     */
    private void setAvalibleMemoryBytes(
        com.google.protobuf.ByteString value) {
      avalibleMemory_ = value.toStringUtf8();
      bitField0_ |= 0x00000100;
    }

    public static final int TOTALMEMORY_FIELD_NUMBER = 11;
    private java.lang.String totalMemory_;
    /**
     * <code>optional string totalMemory = 11;</code>
     * @return Whether the totalMemory field is set.
     */
    @java.lang.Override
    public boolean hasTotalMemory() {
      return ((bitField0_ & 0x00000200) != 0);
    }
    /**
     * <code>optional string totalMemory = 11;</code>
     * @return The totalMemory.
     */
    @java.lang.Override
    public java.lang.String getTotalMemory() {
      return totalMemory_;
    }
    /**
     * <code>optional string totalMemory = 11;</code>
     * @return The bytes for totalMemory.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getTotalMemoryBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(totalMemory_);
    }
    /**
     * <code>optional string totalMemory = 11;</code>
     * @param value The totalMemory to set.
     */
    private void setTotalMemory(
        java.lang.String value) {
      Objects.requireNonNull(value);
  bitField0_ |= 0x00000200;
      totalMemory_ = value;
    }
    /**
     * <code>optional string totalMemory = 11;</code>
     */
    private void clearTotalMemory() {
      bitField0_ = (bitField0_ & ~0x00000200);
      totalMemory_ = getDefaultInstance().getTotalMemory();
    }
    /**
     * <code>optional string totalMemory = 11;</code>
     * @param value The bytes for totalMemory to set.
     */
    private void setTotalMemoryBytes(
        com.google.protobuf.ByteString value) {
      totalMemory_ = value.toStringUtf8();
      bitField0_ |= 0x00000200;
    }

    public static final int BATTERYLEVEL_FIELD_NUMBER = 12;
    private java.lang.String batteryLevel_;
    /**
     * <code>optional string batteryLevel = 12;</code>
     * @return Whether the batteryLevel field is set.
     */
    @java.lang.Override
    public boolean hasBatteryLevel() {
      return ((bitField0_ & 0x00000400) != 0);
    }
    /**
     * <code>optional string batteryLevel = 12;</code>
     * @return The batteryLevel.
     */
    @java.lang.Override
    public java.lang.String getBatteryLevel() {
      return batteryLevel_;
    }
    /**
     * <code>optional string batteryLevel = 12;</code>
     * @return The bytes for batteryLevel.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getBatteryLevelBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(batteryLevel_);
    }
    /**
     * <code>optional string batteryLevel = 12;</code>
     * @param value The batteryLevel to set.
     */
    private void setBatteryLevel(
        java.lang.String value) {
      Objects.requireNonNull(value);
  bitField0_ |= 0x00000400;
      batteryLevel_ = value;
    }
    /**
     * <code>optional string batteryLevel = 12;</code>
     */
    private void clearBatteryLevel() {
      bitField0_ = (bitField0_ & ~0x00000400);
      batteryLevel_ = getDefaultInstance().getBatteryLevel();
    }
    /**
     * <code>optional string batteryLevel = 12;</code>
     * @param value The bytes for batteryLevel to set.
     */
    private void setBatteryLevelBytes(
        com.google.protobuf.ByteString value) {
      batteryLevel_ = value.toStringUtf8();
      bitField0_ |= 0x00000400;
    }

    public static final int ITEM_FIELD_NUMBER = 13;
    private com.google.protobuf.Internal.ProtobufList<MapItem> item_;
    /**
     * <code>repeated .MapItem item = 13;</code>
     */
    @java.lang.Override
    public java.util.List<MapItem> getItemList() {
      return item_;
    }
    /**
     * <code>repeated .MapItem item = 13;</code>
     */
    public java.util.List<? extends MapItemOrBuilder> 
        getItemOrBuilderList() {
      return item_;
    }
    /**
     * <code>repeated .MapItem item = 13;</code>
     */
    @java.lang.Override
    public int getItemCount() {
      return item_.size();
    }
    /**
     * <code>repeated .MapItem item = 13;</code>
     */
    @java.lang.Override
    public MapItem getItem(int index) {
      return item_.get(index);
    }
    /**
     * <code>repeated .MapItem item = 13;</code>
     */
    public MapItemOrBuilder getItemOrBuilder(
        int index) {
      return item_.get(index);
    }
    private void ensureItemIsMutable() {
      com.google.protobuf.Internal.ProtobufList<MapItem> tmp = item_;
      if (!tmp.isModifiable()) {
        item_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
       }
    }

    /**
     * <code>repeated .MapItem item = 13;</code>
     */
    private void setItem(
        int index, MapItem value) {
      Objects.requireNonNull(value);
  ensureItemIsMutable();
      item_.set(index, value);
    }
    /**
     * <code>repeated .MapItem item = 13;</code>
     */
    private void addItem(MapItem value) {
      Objects.requireNonNull(value);
  ensureItemIsMutable();
      item_.add(value);
    }
    /**
     * <code>repeated .MapItem item = 13;</code>
     */
    private void addItem(
        int index, MapItem value) {
      Objects.requireNonNull(value);
  ensureItemIsMutable();
      item_.add(index, value);
    }
    /**
     * <code>repeated .MapItem item = 13;</code>
     */
    private void addAllItem(
        java.lang.Iterable<? extends MapItem> values) {
      ensureItemIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, item_);
    }
    /**
     * <code>repeated .MapItem item = 13;</code>
     */
    private void clearItem() {
      item_ = emptyProtobufList();
    }
    /**
     * <code>repeated .MapItem item = 13;</code>
     */
    private void removeItem(
        int index) {
      ensureItemIsMutable();
      item_.remove(index);
    }

    public static TalkAppColdStartMsg parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static TalkAppColdStartMsg parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static TalkAppColdStartMsg parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static TalkAppColdStartMsg parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static TalkAppColdStartMsg parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static TalkAppColdStartMsg parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static TalkAppColdStartMsg parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static TalkAppColdStartMsg parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static TalkAppColdStartMsg parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static TalkAppColdStartMsg parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static TalkAppColdStartMsg parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static TalkAppColdStartMsg parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(TalkAppColdStartMsg prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code TalkAppColdStartMsg}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          TalkAppColdStartMsg, Builder> implements
        // @@protoc_insertion_point(builder_implements:TalkAppColdStartMsg)
        TalkAppColdStartMsgOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>required string eventName = 1;</code>
       * @return Whether the eventName field is set.
       */
      @java.lang.Override
      public boolean hasEventName() {
        return instance.hasEventName();
      }
      /**
       * <code>required string eventName = 1;</code>
       * @return The eventName.
       */
      @java.lang.Override
      public java.lang.String getEventName() {
        return instance.getEventName();
      }
      /**
       * <code>required string eventName = 1;</code>
       * @return The bytes for eventName.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getEventNameBytes() {
        return instance.getEventNameBytes();
      }
      /**
       * <code>required string eventName = 1;</code>
       * @param value The eventName to set.
       * @return This builder for chaining.
       */
      public Builder setEventName(
          java.lang.String value) {
        copyOnWrite();
        instance.setEventName(value);
        return this;
      }
      /**
       * <code>required string eventName = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearEventName() {
        copyOnWrite();
        instance.clearEventName();
        return this;
      }
      /**
       * <code>required string eventName = 1;</code>
       * @param value The bytes for eventName to set.
       * @return This builder for chaining.
       */
      public Builder setEventNameBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setEventNameBytes(value);
        return this;
      }

      /**
       * <code>optional string idfa = 3;</code>
       * @return Whether the idfa field is set.
       */
      @java.lang.Override
      public boolean hasIdfa() {
        return instance.hasIdfa();
      }
      /**
       * <code>optional string idfa = 3;</code>
       * @return The idfa.
       */
      @java.lang.Override
      public java.lang.String getIdfa() {
        return instance.getIdfa();
      }
      /**
       * <code>optional string idfa = 3;</code>
       * @return The bytes for idfa.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getIdfaBytes() {
        return instance.getIdfaBytes();
      }
      /**
       * <code>optional string idfa = 3;</code>
       * @param value The idfa to set.
       * @return This builder for chaining.
       */
      public Builder setIdfa(
          java.lang.String value) {
        copyOnWrite();
        instance.setIdfa(value);
        return this;
      }
      /**
       * <code>optional string idfa = 3;</code>
       * @return This builder for chaining.
       */
      public Builder clearIdfa() {
        copyOnWrite();
        instance.clearIdfa();
        return this;
      }
      /**
       * <code>optional string idfa = 3;</code>
       * @param value The bytes for idfa to set.
       * @return This builder for chaining.
       */
      public Builder setIdfaBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setIdfaBytes(value);
        return this;
      }

      /**
       * <code>optional string appBundle = 4;</code>
       * @return Whether the appBundle field is set.
       */
      @java.lang.Override
      public boolean hasAppBundle() {
        return instance.hasAppBundle();
      }
      /**
       * <code>optional string appBundle = 4;</code>
       * @return The appBundle.
       */
      @java.lang.Override
      public java.lang.String getAppBundle() {
        return instance.getAppBundle();
      }
      /**
       * <code>optional string appBundle = 4;</code>
       * @return The bytes for appBundle.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getAppBundleBytes() {
        return instance.getAppBundleBytes();
      }
      /**
       * <code>optional string appBundle = 4;</code>
       * @param value The appBundle to set.
       * @return This builder for chaining.
       */
      public Builder setAppBundle(
          java.lang.String value) {
        copyOnWrite();
        instance.setAppBundle(value);
        return this;
      }
      /**
       * <code>optional string appBundle = 4;</code>
       * @return This builder for chaining.
       */
      public Builder clearAppBundle() {
        copyOnWrite();
        instance.clearAppBundle();
        return this;
      }
      /**
       * <code>optional string appBundle = 4;</code>
       * @param value The bytes for appBundle to set.
       * @return This builder for chaining.
       */
      public Builder setAppBundleBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setAppBundleBytes(value);
        return this;
      }

      /**
       * <code>optional string appBuildVersion = 5;</code>
       * @return Whether the appBuildVersion field is set.
       */
      @java.lang.Override
      public boolean hasAppBuildVersion() {
        return instance.hasAppBuildVersion();
      }
      /**
       * <code>optional string appBuildVersion = 5;</code>
       * @return The appBuildVersion.
       */
      @java.lang.Override
      public java.lang.String getAppBuildVersion() {
        return instance.getAppBuildVersion();
      }
      /**
       * <code>optional string appBuildVersion = 5;</code>
       * @return The bytes for appBuildVersion.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getAppBuildVersionBytes() {
        return instance.getAppBuildVersionBytes();
      }
      /**
       * <code>optional string appBuildVersion = 5;</code>
       * @param value The appBuildVersion to set.
       * @return This builder for chaining.
       */
      public Builder setAppBuildVersion(
          java.lang.String value) {
        copyOnWrite();
        instance.setAppBuildVersion(value);
        return this;
      }
      /**
       * <code>optional string appBuildVersion = 5;</code>
       * @return This builder for chaining.
       */
      public Builder clearAppBuildVersion() {
        copyOnWrite();
        instance.clearAppBuildVersion();
        return this;
      }
      /**
       * <code>optional string appBuildVersion = 5;</code>
       * @param value The bytes for appBuildVersion to set.
       * @return This builder for chaining.
       */
      public Builder setAppBuildVersionBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setAppBuildVersionBytes(value);
        return this;
      }

      /**
       * <code>optional string systemName = 6;</code>
       * @return Whether the systemName field is set.
       */
      @java.lang.Override
      public boolean hasSystemName() {
        return instance.hasSystemName();
      }
      /**
       * <code>optional string systemName = 6;</code>
       * @return The systemName.
       */
      @java.lang.Override
      public java.lang.String getSystemName() {
        return instance.getSystemName();
      }
      /**
       * <code>optional string systemName = 6;</code>
       * @return The bytes for systemName.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getSystemNameBytes() {
        return instance.getSystemNameBytes();
      }
      /**
       * <code>optional string systemName = 6;</code>
       * @param value The systemName to set.
       * @return This builder for chaining.
       */
      public Builder setSystemName(
          java.lang.String value) {
        copyOnWrite();
        instance.setSystemName(value);
        return this;
      }
      /**
       * <code>optional string systemName = 6;</code>
       * @return This builder for chaining.
       */
      public Builder clearSystemName() {
        copyOnWrite();
        instance.clearSystemName();
        return this;
      }
      /**
       * <code>optional string systemName = 6;</code>
       * @param value The bytes for systemName to set.
       * @return This builder for chaining.
       */
      public Builder setSystemNameBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setSystemNameBytes(value);
        return this;
      }

      /**
       * <code>optional string avalibleDisk = 7;</code>
       * @return Whether the avalibleDisk field is set.
       */
      @java.lang.Override
      public boolean hasAvalibleDisk() {
        return instance.hasAvalibleDisk();
      }
      /**
       * <code>optional string avalibleDisk = 7;</code>
       * @return The avalibleDisk.
       */
      @java.lang.Override
      public java.lang.String getAvalibleDisk() {
        return instance.getAvalibleDisk();
      }
      /**
       * <code>optional string avalibleDisk = 7;</code>
       * @return The bytes for avalibleDisk.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getAvalibleDiskBytes() {
        return instance.getAvalibleDiskBytes();
      }
      /**
       * <code>optional string avalibleDisk = 7;</code>
       * @param value The avalibleDisk to set.
       * @return This builder for chaining.
       */
      public Builder setAvalibleDisk(
          java.lang.String value) {
        copyOnWrite();
        instance.setAvalibleDisk(value);
        return this;
      }
      /**
       * <code>optional string avalibleDisk = 7;</code>
       * @return This builder for chaining.
       */
      public Builder clearAvalibleDisk() {
        copyOnWrite();
        instance.clearAvalibleDisk();
        return this;
      }
      /**
       * <code>optional string avalibleDisk = 7;</code>
       * @param value The bytes for avalibleDisk to set.
       * @return This builder for chaining.
       */
      public Builder setAvalibleDiskBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setAvalibleDiskBytes(value);
        return this;
      }

      /**
       * <code>optional string totalDisk = 8;</code>
       * @return Whether the totalDisk field is set.
       */
      @java.lang.Override
      public boolean hasTotalDisk() {
        return instance.hasTotalDisk();
      }
      /**
       * <code>optional string totalDisk = 8;</code>
       * @return The totalDisk.
       */
      @java.lang.Override
      public java.lang.String getTotalDisk() {
        return instance.getTotalDisk();
      }
      /**
       * <code>optional string totalDisk = 8;</code>
       * @return The bytes for totalDisk.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getTotalDiskBytes() {
        return instance.getTotalDiskBytes();
      }
      /**
       * <code>optional string totalDisk = 8;</code>
       * @param value The totalDisk to set.
       * @return This builder for chaining.
       */
      public Builder setTotalDisk(
          java.lang.String value) {
        copyOnWrite();
        instance.setTotalDisk(value);
        return this;
      }
      /**
       * <code>optional string totalDisk = 8;</code>
       * @return This builder for chaining.
       */
      public Builder clearTotalDisk() {
        copyOnWrite();
        instance.clearTotalDisk();
        return this;
      }
      /**
       * <code>optional string totalDisk = 8;</code>
       * @param value The bytes for totalDisk to set.
       * @return This builder for chaining.
       */
      public Builder setTotalDiskBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setTotalDiskBytes(value);
        return this;
      }

      /**
       * <code>optional string appMemory = 9;</code>
       * @return Whether the appMemory field is set.
       */
      @java.lang.Override
      public boolean hasAppMemory() {
        return instance.hasAppMemory();
      }
      /**
       * <code>optional string appMemory = 9;</code>
       * @return The appMemory.
       */
      @java.lang.Override
      public java.lang.String getAppMemory() {
        return instance.getAppMemory();
      }
      /**
       * <code>optional string appMemory = 9;</code>
       * @return The bytes for appMemory.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getAppMemoryBytes() {
        return instance.getAppMemoryBytes();
      }
      /**
       * <code>optional string appMemory = 9;</code>
       * @param value The appMemory to set.
       * @return This builder for chaining.
       */
      public Builder setAppMemory(
          java.lang.String value) {
        copyOnWrite();
        instance.setAppMemory(value);
        return this;
      }
      /**
       * <code>optional string appMemory = 9;</code>
       * @return This builder for chaining.
       */
      public Builder clearAppMemory() {
        copyOnWrite();
        instance.clearAppMemory();
        return this;
      }
      /**
       * <code>optional string appMemory = 9;</code>
       * @param value The bytes for appMemory to set.
       * @return This builder for chaining.
       */
      public Builder setAppMemoryBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setAppMemoryBytes(value);
        return this;
      }

      /**
       * <code>optional string avalibleMemory = 10;</code>
       * @return Whether the avalibleMemory field is set.
       */
      @java.lang.Override
      public boolean hasAvalibleMemory() {
        return instance.hasAvalibleMemory();
      }
      /**
       * <code>optional string avalibleMemory = 10;</code>
       * @return The avalibleMemory.
       */
      @java.lang.Override
      public java.lang.String getAvalibleMemory() {
        return instance.getAvalibleMemory();
      }
      /**
       * <code>optional string avalibleMemory = 10;</code>
       * @return The bytes for avalibleMemory.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getAvalibleMemoryBytes() {
        return instance.getAvalibleMemoryBytes();
      }
      /**
       * <code>optional string avalibleMemory = 10;</code>
       * @param value The avalibleMemory to set.
       * @return This builder for chaining.
       */
      public Builder setAvalibleMemory(
          java.lang.String value) {
        copyOnWrite();
        instance.setAvalibleMemory(value);
        return this;
      }
      /**
       * <code>optional string avalibleMemory = 10;</code>
       * @return This builder for chaining.
       */
      public Builder clearAvalibleMemory() {
        copyOnWrite();
        instance.clearAvalibleMemory();
        return this;
      }
      /**
       * <code>optional string avalibleMemory = 10;</code>
       * @param value The bytes for avalibleMemory to set.
       * @return This builder for chaining.
       */
      public Builder setAvalibleMemoryBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setAvalibleMemoryBytes(value);
        return this;
      }

      /**
       * <code>optional string totalMemory = 11;</code>
       * @return Whether the totalMemory field is set.
       */
      @java.lang.Override
      public boolean hasTotalMemory() {
        return instance.hasTotalMemory();
      }
      /**
       * <code>optional string totalMemory = 11;</code>
       * @return The totalMemory.
       */
      @java.lang.Override
      public java.lang.String getTotalMemory() {
        return instance.getTotalMemory();
      }
      /**
       * <code>optional string totalMemory = 11;</code>
       * @return The bytes for totalMemory.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getTotalMemoryBytes() {
        return instance.getTotalMemoryBytes();
      }
      /**
       * <code>optional string totalMemory = 11;</code>
       * @param value The totalMemory to set.
       * @return This builder for chaining.
       */
      public Builder setTotalMemory(
          java.lang.String value) {
        copyOnWrite();
        instance.setTotalMemory(value);
        return this;
      }
      /**
       * <code>optional string totalMemory = 11;</code>
       * @return This builder for chaining.
       */
      public Builder clearTotalMemory() {
        copyOnWrite();
        instance.clearTotalMemory();
        return this;
      }
      /**
       * <code>optional string totalMemory = 11;</code>
       * @param value The bytes for totalMemory to set.
       * @return This builder for chaining.
       */
      public Builder setTotalMemoryBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setTotalMemoryBytes(value);
        return this;
      }

      /**
       * <code>optional string batteryLevel = 12;</code>
       * @return Whether the batteryLevel field is set.
       */
      @java.lang.Override
      public boolean hasBatteryLevel() {
        return instance.hasBatteryLevel();
      }
      /**
       * <code>optional string batteryLevel = 12;</code>
       * @return The batteryLevel.
       */
      @java.lang.Override
      public java.lang.String getBatteryLevel() {
        return instance.getBatteryLevel();
      }
      /**
       * <code>optional string batteryLevel = 12;</code>
       * @return The bytes for batteryLevel.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getBatteryLevelBytes() {
        return instance.getBatteryLevelBytes();
      }
      /**
       * <code>optional string batteryLevel = 12;</code>
       * @param value The batteryLevel to set.
       * @return This builder for chaining.
       */
      public Builder setBatteryLevel(
          java.lang.String value) {
        copyOnWrite();
        instance.setBatteryLevel(value);
        return this;
      }
      /**
       * <code>optional string batteryLevel = 12;</code>
       * @return This builder for chaining.
       */
      public Builder clearBatteryLevel() {
        copyOnWrite();
        instance.clearBatteryLevel();
        return this;
      }
      /**
       * <code>optional string batteryLevel = 12;</code>
       * @param value The bytes for batteryLevel to set.
       * @return This builder for chaining.
       */
      public Builder setBatteryLevelBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setBatteryLevelBytes(value);
        return this;
      }

      /**
       * <code>repeated .MapItem item = 13;</code>
       */
      @java.lang.Override
      public java.util.List<MapItem> getItemList() {
        return java.util.Collections.unmodifiableList(
            instance.getItemList());
      }
      /**
       * <code>repeated .MapItem item = 13;</code>
       */
      @java.lang.Override
      public int getItemCount() {
        return instance.getItemCount();
      }/**
       * <code>repeated .MapItem item = 13;</code>
       */
      @java.lang.Override
      public MapItem getItem(int index) {
        return instance.getItem(index);
      }
      /**
       * <code>repeated .MapItem item = 13;</code>
       */
      public Builder setItem(
          int index, MapItem value) {
        copyOnWrite();
        instance.setItem(index, value);
        return this;
      }
      /**
       * <code>repeated .MapItem item = 13;</code>
       */
      public Builder setItem(
          int index, MapItem.Builder builderForValue) {
        copyOnWrite();
        instance.setItem(index,
            builderForValue.build());
        return this;
      }
      /**
       * <code>repeated .MapItem item = 13;</code>
       */
      public Builder addItem(MapItem value) {
        copyOnWrite();
        instance.addItem(value);
        return this;
      }
      /**
       * <code>repeated .MapItem item = 13;</code>
       */
      public Builder addItem(
          int index, MapItem value) {
        copyOnWrite();
        instance.addItem(index, value);
        return this;
      }
      /**
       * <code>repeated .MapItem item = 13;</code>
       */
      public Builder addItem(
          MapItem.Builder builderForValue) {
        copyOnWrite();
        instance.addItem(builderForValue.build());
        return this;
      }
      /**
       * <code>repeated .MapItem item = 13;</code>
       */
      public Builder addItem(
          int index, MapItem.Builder builderForValue) {
        copyOnWrite();
        instance.addItem(index,
            builderForValue.build());
        return this;
      }
      /**
       * <code>repeated .MapItem item = 13;</code>
       */
      public Builder addAllItem(
          java.lang.Iterable<? extends MapItem> values) {
        copyOnWrite();
        instance.addAllItem(values);
        return this;
      }
      /**
       * <code>repeated .MapItem item = 13;</code>
       */
      public Builder clearItem() {
        copyOnWrite();
        instance.clearItem();
        return this;
      }
      /**
       * <code>repeated .MapItem item = 13;</code>
       */
      public Builder removeItem(int index) {
        copyOnWrite();
        instance.removeItem(index);
        return this;
      }

      // @@protoc_insertion_point(builder_scope:TalkAppColdStartMsg)
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    public final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new TalkAppColdStartMsg();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "bitField0_",
              "eventName_",
              "idfa_",
              "appBundle_",
              "appBuildVersion_",
              "systemName_",
              "avalibleDisk_",
              "totalDisk_",
              "appMemory_",
              "avalibleMemory_",
              "totalMemory_",
              "batteryLevel_",
              "item_",
              MapItem.class,
            };
            java.lang.String info =
                "\u0001\f\u0000\u0001\u0001\r\f\u0000\u0001\u0002\u0001\u1508\u0000\u0003\u1008" +
                "\u0001\u0004\u1008\u0002\u0005\u1008\u0003\u0006\u1008\u0004\u0007\u1008\u0005" +
                "\u0008\u1008\u0006\t\u1008\u0007\n\u1008\u0008\u000b\u1008\t\u000c\u1008\n\r" +
                "\u041b";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<TalkAppColdStartMsg> parser = PARSER;
          if (parser == null) {
            synchronized (TalkAppColdStartMsg.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<TalkAppColdStartMsg>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        return memoizedIsInitialized;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        memoizedIsInitialized = (byte) (arg0 == null ? 0 : 1);
        return null;
      }
      }
      throw new UnsupportedOperationException();
    }


    // @@protoc_insertion_point(class_scope:TalkAppColdStartMsg)
    private static final TalkAppColdStartMsg DEFAULT_INSTANCE;
    static {
      TalkAppColdStartMsg defaultInstance = new TalkAppColdStartMsg();
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        TalkAppColdStartMsg.class, defaultInstance);
    }

    public static TalkAppColdStartMsg getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<TalkAppColdStartMsg> PARSER;

    public static com.google.protobuf.Parser<TalkAppColdStartMsg> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface TalkAppEnterForeBackgroundMsgOrBuilder extends
      // @@protoc_insertion_point(interface_extends:TalkAppEnterForeBackgroundMsg)
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>required string eventName = 1;</code>
     * @return Whether the eventName field is set.
     */
    boolean hasEventName();
    /**
     * <code>required string eventName = 1;</code>
     * @return The eventName.
     */
    java.lang.String getEventName();
    /**
     * <code>required string eventName = 1;</code>
     * @return The bytes for eventName.
     */
    com.google.protobuf.ByteString
        getEventNameBytes();

    /**
     * <code>optional string appMemory = 3;</code>
     * @return Whether the appMemory field is set.
     */
    boolean hasAppMemory();
    /**
     * <code>optional string appMemory = 3;</code>
     * @return The appMemory.
     */
    java.lang.String getAppMemory();
    /**
     * <code>optional string appMemory = 3;</code>
     * @return The bytes for appMemory.
     */
    com.google.protobuf.ByteString
        getAppMemoryBytes();

    /**
     * <code>optional string avalibleMemory = 4;</code>
     * @return Whether the avalibleMemory field is set.
     */
    boolean hasAvalibleMemory();
    /**
     * <code>optional string avalibleMemory = 4;</code>
     * @return The avalibleMemory.
     */
    java.lang.String getAvalibleMemory();
    /**
     * <code>optional string avalibleMemory = 4;</code>
     * @return The bytes for avalibleMemory.
     */
    com.google.protobuf.ByteString
        getAvalibleMemoryBytes();

    /**
     * <code>optional string avalibleDisk = 5;</code>
     * @return Whether the avalibleDisk field is set.
     */
    boolean hasAvalibleDisk();
    /**
     * <code>optional string avalibleDisk = 5;</code>
     * @return The avalibleDisk.
     */
    java.lang.String getAvalibleDisk();
    /**
     * <code>optional string avalibleDisk = 5;</code>
     * @return The bytes for avalibleDisk.
     */
    com.google.protobuf.ByteString
        getAvalibleDiskBytes();

    /**
     * <code>repeated .MapItem item = 6;</code>
     */
    java.util.List<MapItem> 
        getItemList();
    /**
     * <code>repeated .MapItem item = 6;</code>
     */
    MapItem getItem(int index);
    /**
     * <code>repeated .MapItem item = 6;</code>
     */
    int getItemCount();
  }
  /**
   * Protobuf type {@code TalkAppEnterForeBackgroundMsg}
   */
  public  static final class TalkAppEnterForeBackgroundMsg extends
      com.google.protobuf.GeneratedMessageLite<
          TalkAppEnterForeBackgroundMsg, TalkAppEnterForeBackgroundMsg.Builder> implements
      // @@protoc_insertion_point(message_implements:TalkAppEnterForeBackgroundMsg)
      TalkAppEnterForeBackgroundMsgOrBuilder {
    private TalkAppEnterForeBackgroundMsg() {
      eventName_ = "";
      appMemory_ = "";
      avalibleMemory_ = "";
      avalibleDisk_ = "";
      item_ = emptyProtobufList();
    }
    private int bitField0_;
    private byte memoizedIsInitialized = 2;
    public static final int EVENTNAME_FIELD_NUMBER = 1;
    private java.lang.String eventName_;
    /**
     * <code>required string eventName = 1;</code>
     * @return Whether the eventName field is set.
     */
    @java.lang.Override
    public boolean hasEventName() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * <code>required string eventName = 1;</code>
     * @return The eventName.
     */
    @java.lang.Override
    public java.lang.String getEventName() {
      return eventName_;
    }
    /**
     * <code>required string eventName = 1;</code>
     * @return The bytes for eventName.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getEventNameBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(eventName_);
    }
    /**
     * <code>required string eventName = 1;</code>
     * @param value The eventName to set.
     */
    private void setEventName(
        java.lang.String value) {
      Objects.requireNonNull(value);
  bitField0_ |= 0x00000001;
      eventName_ = value;
    }
    /**
     * <code>required string eventName = 1;</code>
     */
    private void clearEventName() {
      bitField0_ = (bitField0_ & ~0x00000001);
      eventName_ = getDefaultInstance().getEventName();
    }
    /**
     * <code>required string eventName = 1;</code>
     * @param value The bytes for eventName to set.
     */
    private void setEventNameBytes(
        com.google.protobuf.ByteString value) {
      eventName_ = value.toStringUtf8();
      bitField0_ |= 0x00000001;
    }

    public static final int APPMEMORY_FIELD_NUMBER = 3;
    private java.lang.String appMemory_;
    /**
     * <code>optional string appMemory = 3;</code>
     * @return Whether the appMemory field is set.
     */
    @java.lang.Override
    public boolean hasAppMemory() {
      return ((bitField0_ & 0x00000002) != 0);
    }
    /**
     * <code>optional string appMemory = 3;</code>
     * @return The appMemory.
     */
    @java.lang.Override
    public java.lang.String getAppMemory() {
      return appMemory_;
    }
    /**
     * <code>optional string appMemory = 3;</code>
     * @return The bytes for appMemory.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getAppMemoryBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(appMemory_);
    }
    /**
     * <code>optional string appMemory = 3;</code>
     * @param value The appMemory to set.
     */
    private void setAppMemory(
        java.lang.String value) {
      Objects.requireNonNull(value);
  bitField0_ |= 0x00000002;
      appMemory_ = value;
    }
    /**
     * <code>optional string appMemory = 3;</code>
     */
    private void clearAppMemory() {
      bitField0_ = (bitField0_ & ~0x00000002);
      appMemory_ = getDefaultInstance().getAppMemory();
    }
    /**
     * <code>optional string appMemory = 3;</code>
     * @param value The bytes for appMemory to set.
     */
    private void setAppMemoryBytes(
        com.google.protobuf.ByteString value) {
      appMemory_ = value.toStringUtf8();
      bitField0_ |= 0x00000002;
    }

    public static final int AVALIBLEMEMORY_FIELD_NUMBER = 4;
    private java.lang.String avalibleMemory_;
    /**
     * <code>optional string avalibleMemory = 4;</code>
     * @return Whether the avalibleMemory field is set.
     */
    @java.lang.Override
    public boolean hasAvalibleMemory() {
      return ((bitField0_ & 0x00000004) != 0);
    }
    /**
     * <code>optional string avalibleMemory = 4;</code>
     * @return The avalibleMemory.
     */
    @java.lang.Override
    public java.lang.String getAvalibleMemory() {
      return avalibleMemory_;
    }
    /**
     * <code>optional string avalibleMemory = 4;</code>
     * @return The bytes for avalibleMemory.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getAvalibleMemoryBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(avalibleMemory_);
    }
    /**
     * <code>optional string avalibleMemory = 4;</code>
     * @param value The avalibleMemory to set.
     */
    private void setAvalibleMemory(
        java.lang.String value) {
      Objects.requireNonNull(value);
  bitField0_ |= 0x00000004;
      avalibleMemory_ = value;
    }
    /**
     * <code>optional string avalibleMemory = 4;</code>
     */
    private void clearAvalibleMemory() {
      bitField0_ = (bitField0_ & ~0x00000004);
      avalibleMemory_ = getDefaultInstance().getAvalibleMemory();
    }
    /**
     * <code>optional string avalibleMemory = 4;</code>
     * @param value The bytes for avalibleMemory to set.
     */
    private void setAvalibleMemoryBytes(
        com.google.protobuf.ByteString value) {
      avalibleMemory_ = value.toStringUtf8();
      bitField0_ |= 0x00000004;
    }

    public static final int AVALIBLEDISK_FIELD_NUMBER = 5;
    private java.lang.String avalibleDisk_;
    /**
     * <code>optional string avalibleDisk = 5;</code>
     * @return Whether the avalibleDisk field is set.
     */
    @java.lang.Override
    public boolean hasAvalibleDisk() {
      return ((bitField0_ & 0x00000008) != 0);
    }
    /**
     * <code>optional string avalibleDisk = 5;</code>
     * @return The avalibleDisk.
     */
    @java.lang.Override
    public java.lang.String getAvalibleDisk() {
      return avalibleDisk_;
    }
    /**
     * <code>optional string avalibleDisk = 5;</code>
     * @return The bytes for avalibleDisk.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getAvalibleDiskBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(avalibleDisk_);
    }
    /**
     * <code>optional string avalibleDisk = 5;</code>
     * @param value The avalibleDisk to set.
     */
    private void setAvalibleDisk(
        java.lang.String value) {
      Objects.requireNonNull(value);
  bitField0_ |= 0x00000008;
      avalibleDisk_ = value;
    }
    /**
     * <code>optional string avalibleDisk = 5;</code>
     */
    private void clearAvalibleDisk() {
      bitField0_ = (bitField0_ & ~0x00000008);
      avalibleDisk_ = getDefaultInstance().getAvalibleDisk();
    }
    /**
     * <code>optional string avalibleDisk = 5;</code>
     * @param value The bytes for avalibleDisk to set.
     */
    private void setAvalibleDiskBytes(
        com.google.protobuf.ByteString value) {
      avalibleDisk_ = value.toStringUtf8();
      bitField0_ |= 0x00000008;
    }

    public static final int ITEM_FIELD_NUMBER = 6;
    private com.google.protobuf.Internal.ProtobufList<MapItem> item_;
    /**
     * <code>repeated .MapItem item = 6;</code>
     */
    @java.lang.Override
    public java.util.List<MapItem> getItemList() {
      return item_;
    }
    /**
     * <code>repeated .MapItem item = 6;</code>
     */
    public java.util.List<? extends MapItemOrBuilder> 
        getItemOrBuilderList() {
      return item_;
    }
    /**
     * <code>repeated .MapItem item = 6;</code>
     */
    @java.lang.Override
    public int getItemCount() {
      return item_.size();
    }
    /**
     * <code>repeated .MapItem item = 6;</code>
     */
    @java.lang.Override
    public MapItem getItem(int index) {
      return item_.get(index);
    }
    /**
     * <code>repeated .MapItem item = 6;</code>
     */
    public MapItemOrBuilder getItemOrBuilder(
        int index) {
      return item_.get(index);
    }
    private void ensureItemIsMutable() {
      com.google.protobuf.Internal.ProtobufList<MapItem> tmp = item_;
      if (!tmp.isModifiable()) {
        item_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
       }
    }

    /**
     * <code>repeated .MapItem item = 6;</code>
     */
    private void setItem(
        int index, MapItem value) {
      Objects.requireNonNull(value);
  ensureItemIsMutable();
      item_.set(index, value);
    }
    /**
     * <code>repeated .MapItem item = 6;</code>
     */
    private void addItem(MapItem value) {
      Objects.requireNonNull(value);
  ensureItemIsMutable();
      item_.add(value);
    }
    /**
     * <code>repeated .MapItem item = 6;</code>
     */
    private void addItem(
        int index, MapItem value) {
      Objects.requireNonNull(value);
  ensureItemIsMutable();
      item_.add(index, value);
    }
    /**
     * <code>repeated .MapItem item = 6;</code>
     */
    private void addAllItem(
        java.lang.Iterable<? extends MapItem> values) {
      ensureItemIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, item_);
    }
    /**
     * <code>repeated .MapItem item = 6;</code>
     */
    private void clearItem() {
      item_ = emptyProtobufList();
    }
    /**
     * <code>repeated .MapItem item = 6;</code>
     */
    private void removeItem(
        int index) {
      ensureItemIsMutable();
      item_.remove(index);
    }

    public static TalkAppEnterForeBackgroundMsg parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static TalkAppEnterForeBackgroundMsg parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static TalkAppEnterForeBackgroundMsg parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static TalkAppEnterForeBackgroundMsg parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static TalkAppEnterForeBackgroundMsg parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static TalkAppEnterForeBackgroundMsg parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static TalkAppEnterForeBackgroundMsg parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static TalkAppEnterForeBackgroundMsg parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static TalkAppEnterForeBackgroundMsg parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static TalkAppEnterForeBackgroundMsg parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static TalkAppEnterForeBackgroundMsg parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static TalkAppEnterForeBackgroundMsg parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(TalkAppEnterForeBackgroundMsg prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code TalkAppEnterForeBackgroundMsg}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          TalkAppEnterForeBackgroundMsg, Builder> implements
        // @@protoc_insertion_point(builder_implements:TalkAppEnterForeBackgroundMsg)
        TalkAppEnterForeBackgroundMsgOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>required string eventName = 1;</code>
       * @return Whether the eventName field is set.
       */
      @java.lang.Override
      public boolean hasEventName() {
        return instance.hasEventName();
      }
      /**
       * <code>required string eventName = 1;</code>
       * @return The eventName.
       */
      @java.lang.Override
      public java.lang.String getEventName() {
        return instance.getEventName();
      }
      /**
       * <code>required string eventName = 1;</code>
       * @return The bytes for eventName.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getEventNameBytes() {
        return instance.getEventNameBytes();
      }
      /**
       * <code>required string eventName = 1;</code>
       * @param value The eventName to set.
       * @return This builder for chaining.
       */
      public Builder setEventName(
          java.lang.String value) {
        copyOnWrite();
        instance.setEventName(value);
        return this;
      }
      /**
       * <code>required string eventName = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearEventName() {
        copyOnWrite();
        instance.clearEventName();
        return this;
      }
      /**
       * <code>required string eventName = 1;</code>
       * @param value The bytes for eventName to set.
       * @return This builder for chaining.
       */
      public Builder setEventNameBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setEventNameBytes(value);
        return this;
      }

      /**
       * <code>optional string appMemory = 3;</code>
       * @return Whether the appMemory field is set.
       */
      @java.lang.Override
      public boolean hasAppMemory() {
        return instance.hasAppMemory();
      }
      /**
       * <code>optional string appMemory = 3;</code>
       * @return The appMemory.
       */
      @java.lang.Override
      public java.lang.String getAppMemory() {
        return instance.getAppMemory();
      }
      /**
       * <code>optional string appMemory = 3;</code>
       * @return The bytes for appMemory.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getAppMemoryBytes() {
        return instance.getAppMemoryBytes();
      }
      /**
       * <code>optional string appMemory = 3;</code>
       * @param value The appMemory to set.
       * @return This builder for chaining.
       */
      public Builder setAppMemory(
          java.lang.String value) {
        copyOnWrite();
        instance.setAppMemory(value);
        return this;
      }
      /**
       * <code>optional string appMemory = 3;</code>
       * @return This builder for chaining.
       */
      public Builder clearAppMemory() {
        copyOnWrite();
        instance.clearAppMemory();
        return this;
      }
      /**
       * <code>optional string appMemory = 3;</code>
       * @param value The bytes for appMemory to set.
       * @return This builder for chaining.
       */
      public Builder setAppMemoryBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setAppMemoryBytes(value);
        return this;
      }

      /**
       * <code>optional string avalibleMemory = 4;</code>
       * @return Whether the avalibleMemory field is set.
       */
      @java.lang.Override
      public boolean hasAvalibleMemory() {
        return instance.hasAvalibleMemory();
      }
      /**
       * <code>optional string avalibleMemory = 4;</code>
       * @return The avalibleMemory.
       */
      @java.lang.Override
      public java.lang.String getAvalibleMemory() {
        return instance.getAvalibleMemory();
      }
      /**
       * <code>optional string avalibleMemory = 4;</code>
       * @return The bytes for avalibleMemory.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getAvalibleMemoryBytes() {
        return instance.getAvalibleMemoryBytes();
      }
      /**
       * <code>optional string avalibleMemory = 4;</code>
       * @param value The avalibleMemory to set.
       * @return This builder for chaining.
       */
      public Builder setAvalibleMemory(
          java.lang.String value) {
        copyOnWrite();
        instance.setAvalibleMemory(value);
        return this;
      }
      /**
       * <code>optional string avalibleMemory = 4;</code>
       * @return This builder for chaining.
       */
      public Builder clearAvalibleMemory() {
        copyOnWrite();
        instance.clearAvalibleMemory();
        return this;
      }
      /**
       * <code>optional string avalibleMemory = 4;</code>
       * @param value The bytes for avalibleMemory to set.
       * @return This builder for chaining.
       */
      public Builder setAvalibleMemoryBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setAvalibleMemoryBytes(value);
        return this;
      }

      /**
       * <code>optional string avalibleDisk = 5;</code>
       * @return Whether the avalibleDisk field is set.
       */
      @java.lang.Override
      public boolean hasAvalibleDisk() {
        return instance.hasAvalibleDisk();
      }
      /**
       * <code>optional string avalibleDisk = 5;</code>
       * @return The avalibleDisk.
       */
      @java.lang.Override
      public java.lang.String getAvalibleDisk() {
        return instance.getAvalibleDisk();
      }
      /**
       * <code>optional string avalibleDisk = 5;</code>
       * @return The bytes for avalibleDisk.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getAvalibleDiskBytes() {
        return instance.getAvalibleDiskBytes();
      }
      /**
       * <code>optional string avalibleDisk = 5;</code>
       * @param value The avalibleDisk to set.
       * @return This builder for chaining.
       */
      public Builder setAvalibleDisk(
          java.lang.String value) {
        copyOnWrite();
        instance.setAvalibleDisk(value);
        return this;
      }
      /**
       * <code>optional string avalibleDisk = 5;</code>
       * @return This builder for chaining.
       */
      public Builder clearAvalibleDisk() {
        copyOnWrite();
        instance.clearAvalibleDisk();
        return this;
      }
      /**
       * <code>optional string avalibleDisk = 5;</code>
       * @param value The bytes for avalibleDisk to set.
       * @return This builder for chaining.
       */
      public Builder setAvalibleDiskBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setAvalibleDiskBytes(value);
        return this;
      }

      /**
       * <code>repeated .MapItem item = 6;</code>
       */
      @java.lang.Override
      public java.util.List<MapItem> getItemList() {
        return java.util.Collections.unmodifiableList(
            instance.getItemList());
      }
      /**
       * <code>repeated .MapItem item = 6;</code>
       */
      @java.lang.Override
      public int getItemCount() {
        return instance.getItemCount();
      }/**
       * <code>repeated .MapItem item = 6;</code>
       */
      @java.lang.Override
      public MapItem getItem(int index) {
        return instance.getItem(index);
      }
      /**
       * <code>repeated .MapItem item = 6;</code>
       */
      public Builder setItem(
          int index, MapItem value) {
        copyOnWrite();
        instance.setItem(index, value);
        return this;
      }
      /**
       * <code>repeated .MapItem item = 6;</code>
       */
      public Builder setItem(
          int index, MapItem.Builder builderForValue) {
        copyOnWrite();
        instance.setItem(index,
            builderForValue.build());
        return this;
      }
      /**
       * <code>repeated .MapItem item = 6;</code>
       */
      public Builder addItem(MapItem value) {
        copyOnWrite();
        instance.addItem(value);
        return this;
      }
      /**
       * <code>repeated .MapItem item = 6;</code>
       */
      public Builder addItem(
          int index, MapItem value) {
        copyOnWrite();
        instance.addItem(index, value);
        return this;
      }
      /**
       * <code>repeated .MapItem item = 6;</code>
       */
      public Builder addItem(
          MapItem.Builder builderForValue) {
        copyOnWrite();
        instance.addItem(builderForValue.build());
        return this;
      }
      /**
       * <code>repeated .MapItem item = 6;</code>
       */
      public Builder addItem(
          int index, MapItem.Builder builderForValue) {
        copyOnWrite();
        instance.addItem(index,
            builderForValue.build());
        return this;
      }
      /**
       * <code>repeated .MapItem item = 6;</code>
       */
      public Builder addAllItem(
          java.lang.Iterable<? extends MapItem> values) {
        copyOnWrite();
        instance.addAllItem(values);
        return this;
      }
      /**
       * <code>repeated .MapItem item = 6;</code>
       */
      public Builder clearItem() {
        copyOnWrite();
        instance.clearItem();
        return this;
      }
      /**
       * <code>repeated .MapItem item = 6;</code>
       */
      public Builder removeItem(int index) {
        copyOnWrite();
        instance.removeItem(index);
        return this;
      }

      // @@protoc_insertion_point(builder_scope:TalkAppEnterForeBackgroundMsg)
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    public final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new TalkAppEnterForeBackgroundMsg();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "bitField0_",
              "eventName_",
              "appMemory_",
              "avalibleMemory_",
              "avalibleDisk_",
              "item_",
              MapItem.class,
            };
            java.lang.String info =
                "\u0001\u0005\u0000\u0001\u0001\u0006\u0005\u0000\u0001\u0002\u0001\u1508\u0000" +
                "\u0003\u1008\u0001\u0004\u1008\u0002\u0005\u1008\u0003\u0006\u041b";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<TalkAppEnterForeBackgroundMsg> parser = PARSER;
          if (parser == null) {
            synchronized (TalkAppEnterForeBackgroundMsg.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<TalkAppEnterForeBackgroundMsg>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        return memoizedIsInitialized;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        memoizedIsInitialized = (byte) (arg0 == null ? 0 : 1);
        return null;
      }
      }
      throw new UnsupportedOperationException();
    }


    // @@protoc_insertion_point(class_scope:TalkAppEnterForeBackgroundMsg)
    private static final TalkAppEnterForeBackgroundMsg DEFAULT_INSTANCE;
    static {
      TalkAppEnterForeBackgroundMsg defaultInstance = new TalkAppEnterForeBackgroundMsg();
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        TalkAppEnterForeBackgroundMsg.class, defaultInstance);
    }

    public static TalkAppEnterForeBackgroundMsg getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<TalkAppEnterForeBackgroundMsg> PARSER;

    public static com.google.protobuf.Parser<TalkAppEnterForeBackgroundMsg> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface TalkPageMsgOrBuilder extends
      // @@protoc_insertion_point(interface_extends:TalkPageMsg)
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>required string eventName = 1;</code>
     * @return Whether the eventName field is set.
     */
    boolean hasEventName();
    /**
     * <code>required string eventName = 1;</code>
     * @return The eventName.
     */
    java.lang.String getEventName();
    /**
     * <code>required string eventName = 1;</code>
     * @return The bytes for eventName.
     */
    com.google.protobuf.ByteString
        getEventNameBytes();

    /**
     * <code>required string page = 2;</code>
     * @return Whether the page field is set.
     */
    boolean hasPage();
    /**
     * <code>required string page = 2;</code>
     * @return The page.
     */
    java.lang.String getPage();
    /**
     * <code>required string page = 2;</code>
     * @return The bytes for page.
     */
    com.google.protobuf.ByteString
        getPageBytes();

    /**
     * <code>repeated .MapItem item = 3;</code>
     */
    java.util.List<MapItem> 
        getItemList();
    /**
     * <code>repeated .MapItem item = 3;</code>
     */
    MapItem getItem(int index);
    /**
     * <code>repeated .MapItem item = 3;</code>
     */
    int getItemCount();
  }
  /**
   * Protobuf type {@code TalkPageMsg}
   */
  public  static final class TalkPageMsg extends
      com.google.protobuf.GeneratedMessageLite<
          TalkPageMsg, TalkPageMsg.Builder> implements
      // @@protoc_insertion_point(message_implements:TalkPageMsg)
      TalkPageMsgOrBuilder {
    private TalkPageMsg() {
      eventName_ = "";
      page_ = "";
      item_ = emptyProtobufList();
    }
    private int bitField0_;
    private byte memoizedIsInitialized = 2;
    public static final int EVENTNAME_FIELD_NUMBER = 1;
    private java.lang.String eventName_;
    /**
     * <code>required string eventName = 1;</code>
     * @return Whether the eventName field is set.
     */
    @java.lang.Override
    public boolean hasEventName() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * <code>required string eventName = 1;</code>
     * @return The eventName.
     */
    @java.lang.Override
    public java.lang.String getEventName() {
      return eventName_;
    }
    /**
     * <code>required string eventName = 1;</code>
     * @return The bytes for eventName.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getEventNameBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(eventName_);
    }
    /**
     * <code>required string eventName = 1;</code>
     * @param value The eventName to set.
     */
    private void setEventName(
        java.lang.String value) {
      Objects.requireNonNull(value);
  bitField0_ |= 0x00000001;
      eventName_ = value;
    }
    /**
     * <code>required string eventName = 1;</code>
     */
    private void clearEventName() {
      bitField0_ = (bitField0_ & ~0x00000001);
      eventName_ = getDefaultInstance().getEventName();
    }
    /**
     * <code>required string eventName = 1;</code>
     * @param value The bytes for eventName to set.
     */
    private void setEventNameBytes(
        com.google.protobuf.ByteString value) {
      eventName_ = value.toStringUtf8();
      bitField0_ |= 0x00000001;
    }

    public static final int PAGE_FIELD_NUMBER = 2;
    private java.lang.String page_;
    /**
     * <code>required string page = 2;</code>
     * @return Whether the page field is set.
     */
    @java.lang.Override
    public boolean hasPage() {
      return ((bitField0_ & 0x00000002) != 0);
    }
    /**
     * <code>required string page = 2;</code>
     * @return The page.
     */
    @java.lang.Override
    public java.lang.String getPage() {
      return page_;
    }
    /**
     * <code>required string page = 2;</code>
     * @return The bytes for page.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getPageBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(page_);
    }
    /**
     * <code>required string page = 2;</code>
     * @param value The page to set.
     */
    private void setPage(
        java.lang.String value) {
      Objects.requireNonNull(value);
  bitField0_ |= 0x00000002;
      page_ = value;
    }
    /**
     * <code>required string page = 2;</code>
     */
    private void clearPage() {
      bitField0_ = (bitField0_ & ~0x00000002);
      page_ = getDefaultInstance().getPage();
    }
    /**
     * <code>required string page = 2;</code>
     * @param value The bytes for page to set.
     */
    private void setPageBytes(
        com.google.protobuf.ByteString value) {
      page_ = value.toStringUtf8();
      bitField0_ |= 0x00000002;
    }

    public static final int ITEM_FIELD_NUMBER = 3;
    private com.google.protobuf.Internal.ProtobufList<MapItem> item_;
    /**
     * <code>repeated .MapItem item = 3;</code>
     */
    @java.lang.Override
    public java.util.List<MapItem> getItemList() {
      return item_;
    }
    /**
     * <code>repeated .MapItem item = 3;</code>
     */
    public java.util.List<? extends MapItemOrBuilder> 
        getItemOrBuilderList() {
      return item_;
    }
    /**
     * <code>repeated .MapItem item = 3;</code>
     */
    @java.lang.Override
    public int getItemCount() {
      return item_.size();
    }
    /**
     * <code>repeated .MapItem item = 3;</code>
     */
    @java.lang.Override
    public MapItem getItem(int index) {
      return item_.get(index);
    }
    /**
     * <code>repeated .MapItem item = 3;</code>
     */
    public MapItemOrBuilder getItemOrBuilder(
        int index) {
      return item_.get(index);
    }
    private void ensureItemIsMutable() {
      com.google.protobuf.Internal.ProtobufList<MapItem> tmp = item_;
      if (!tmp.isModifiable()) {
        item_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
       }
    }

    /**
     * <code>repeated .MapItem item = 3;</code>
     */
    private void setItem(
        int index, MapItem value) {
      Objects.requireNonNull(value);
  ensureItemIsMutable();
      item_.set(index, value);
    }
    /**
     * <code>repeated .MapItem item = 3;</code>
     */
    private void addItem(MapItem value) {
      Objects.requireNonNull(value);
  ensureItemIsMutable();
      item_.add(value);
    }
    /**
     * <code>repeated .MapItem item = 3;</code>
     */
    private void addItem(
        int index, MapItem value) {
      Objects.requireNonNull(value);
  ensureItemIsMutable();
      item_.add(index, value);
    }
    /**
     * <code>repeated .MapItem item = 3;</code>
     */
    private void addAllItem(
        java.lang.Iterable<? extends MapItem> values) {
      ensureItemIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, item_);
    }
    /**
     * <code>repeated .MapItem item = 3;</code>
     */
    private void clearItem() {
      item_ = emptyProtobufList();
    }
    /**
     * <code>repeated .MapItem item = 3;</code>
     */
    private void removeItem(
        int index) {
      ensureItemIsMutable();
      item_.remove(index);
    }

    public static TalkPageMsg parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static TalkPageMsg parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static TalkPageMsg parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static TalkPageMsg parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static TalkPageMsg parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static TalkPageMsg parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static TalkPageMsg parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static TalkPageMsg parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static TalkPageMsg parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static TalkPageMsg parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static TalkPageMsg parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static TalkPageMsg parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(TalkPageMsg prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code TalkPageMsg}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          TalkPageMsg, Builder> implements
        // @@protoc_insertion_point(builder_implements:TalkPageMsg)
        TalkPageMsgOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>required string eventName = 1;</code>
       * @return Whether the eventName field is set.
       */
      @java.lang.Override
      public boolean hasEventName() {
        return instance.hasEventName();
      }
      /**
       * <code>required string eventName = 1;</code>
       * @return The eventName.
       */
      @java.lang.Override
      public java.lang.String getEventName() {
        return instance.getEventName();
      }
      /**
       * <code>required string eventName = 1;</code>
       * @return The bytes for eventName.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getEventNameBytes() {
        return instance.getEventNameBytes();
      }
      /**
       * <code>required string eventName = 1;</code>
       * @param value The eventName to set.
       * @return This builder for chaining.
       */
      public Builder setEventName(
          java.lang.String value) {
        copyOnWrite();
        instance.setEventName(value);
        return this;
      }
      /**
       * <code>required string eventName = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearEventName() {
        copyOnWrite();
        instance.clearEventName();
        return this;
      }
      /**
       * <code>required string eventName = 1;</code>
       * @param value The bytes for eventName to set.
       * @return This builder for chaining.
       */
      public Builder setEventNameBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setEventNameBytes(value);
        return this;
      }

      /**
       * <code>required string page = 2;</code>
       * @return Whether the page field is set.
       */
      @java.lang.Override
      public boolean hasPage() {
        return instance.hasPage();
      }
      /**
       * <code>required string page = 2;</code>
       * @return The page.
       */
      @java.lang.Override
      public java.lang.String getPage() {
        return instance.getPage();
      }
      /**
       * <code>required string page = 2;</code>
       * @return The bytes for page.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getPageBytes() {
        return instance.getPageBytes();
      }
      /**
       * <code>required string page = 2;</code>
       * @param value The page to set.
       * @return This builder for chaining.
       */
      public Builder setPage(
          java.lang.String value) {
        copyOnWrite();
        instance.setPage(value);
        return this;
      }
      /**
       * <code>required string page = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearPage() {
        copyOnWrite();
        instance.clearPage();
        return this;
      }
      /**
       * <code>required string page = 2;</code>
       * @param value The bytes for page to set.
       * @return This builder for chaining.
       */
      public Builder setPageBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setPageBytes(value);
        return this;
      }

      /**
       * <code>repeated .MapItem item = 3;</code>
       */
      @java.lang.Override
      public java.util.List<MapItem> getItemList() {
        return java.util.Collections.unmodifiableList(
            instance.getItemList());
      }
      /**
       * <code>repeated .MapItem item = 3;</code>
       */
      @java.lang.Override
      public int getItemCount() {
        return instance.getItemCount();
      }/**
       * <code>repeated .MapItem item = 3;</code>
       */
      @java.lang.Override
      public MapItem getItem(int index) {
        return instance.getItem(index);
      }
      /**
       * <code>repeated .MapItem item = 3;</code>
       */
      public Builder setItem(
          int index, MapItem value) {
        copyOnWrite();
        instance.setItem(index, value);
        return this;
      }
      /**
       * <code>repeated .MapItem item = 3;</code>
       */
      public Builder setItem(
          int index, MapItem.Builder builderForValue) {
        copyOnWrite();
        instance.setItem(index,
            builderForValue.build());
        return this;
      }
      /**
       * <code>repeated .MapItem item = 3;</code>
       */
      public Builder addItem(MapItem value) {
        copyOnWrite();
        instance.addItem(value);
        return this;
      }
      /**
       * <code>repeated .MapItem item = 3;</code>
       */
      public Builder addItem(
          int index, MapItem value) {
        copyOnWrite();
        instance.addItem(index, value);
        return this;
      }
      /**
       * <code>repeated .MapItem item = 3;</code>
       */
      public Builder addItem(
          MapItem.Builder builderForValue) {
        copyOnWrite();
        instance.addItem(builderForValue.build());
        return this;
      }
      /**
       * <code>repeated .MapItem item = 3;</code>
       */
      public Builder addItem(
          int index, MapItem.Builder builderForValue) {
        copyOnWrite();
        instance.addItem(index,
            builderForValue.build());
        return this;
      }
      /**
       * <code>repeated .MapItem item = 3;</code>
       */
      public Builder addAllItem(
          java.lang.Iterable<? extends MapItem> values) {
        copyOnWrite();
        instance.addAllItem(values);
        return this;
      }
      /**
       * <code>repeated .MapItem item = 3;</code>
       */
      public Builder clearItem() {
        copyOnWrite();
        instance.clearItem();
        return this;
      }
      /**
       * <code>repeated .MapItem item = 3;</code>
       */
      public Builder removeItem(int index) {
        copyOnWrite();
        instance.removeItem(index);
        return this;
      }

      // @@protoc_insertion_point(builder_scope:TalkPageMsg)
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    public final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new TalkPageMsg();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "bitField0_",
              "eventName_",
              "page_",
              "item_",
              MapItem.class,
            };
            java.lang.String info =
                "\u0001\u0003\u0000\u0001\u0001\u0003\u0003\u0000\u0001\u0003\u0001\u1508\u0000" +
                "\u0002\u1508\u0001\u0003\u041b";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<TalkPageMsg> parser = PARSER;
          if (parser == null) {
            synchronized (TalkPageMsg.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<TalkPageMsg>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        return memoizedIsInitialized;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        memoizedIsInitialized = (byte) (arg0 == null ? 0 : 1);
        return null;
      }
      }
      throw new UnsupportedOperationException();
    }


    // @@protoc_insertion_point(class_scope:TalkPageMsg)
    private static final TalkPageMsg DEFAULT_INSTANCE;
    static {
      TalkPageMsg defaultInstance = new TalkPageMsg();
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        TalkPageMsg.class, defaultInstance);
    }

    public static TalkPageMsg getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<TalkPageMsg> PARSER;

    public static com.google.protobuf.Parser<TalkPageMsg> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface TalkUserOptionalMsgOrBuilder extends
      // @@protoc_insertion_point(interface_extends:TalkUserOptionalMsg)
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>required string eventName = 1;</code>
     * @return Whether the eventName field is set.
     */
    boolean hasEventName();
    /**
     * <code>required string eventName = 1;</code>
     * @return The eventName.
     */
    java.lang.String getEventName();
    /**
     * <code>required string eventName = 1;</code>
     * @return The bytes for eventName.
     */
    com.google.protobuf.ByteString
        getEventNameBytes();

    /**
     * <code>optional string actionParam = 2;</code>
     * @return Whether the actionParam field is set.
     */
    boolean hasActionParam();
    /**
     * <code>optional string actionParam = 2;</code>
     * @return The actionParam.
     */
    java.lang.String getActionParam();
    /**
     * <code>optional string actionParam = 2;</code>
     * @return The bytes for actionParam.
     */
    com.google.protobuf.ByteString
        getActionParamBytes();

    /**
     * <code>optional string itemId = 3;</code>
     * @return Whether the itemId field is set.
     */
    boolean hasItemId();
    /**
     * <code>optional string itemId = 3;</code>
     * @return The itemId.
     */
    java.lang.String getItemId();
    /**
     * <code>optional string itemId = 3;</code>
     * @return The bytes for itemId.
     */
    com.google.protobuf.ByteString
        getItemIdBytes();

    /**
     * <code>optional string extra = 4;</code>
     * @return Whether the extra field is set.
     */
    boolean hasExtra();
    /**
     * <code>optional string extra = 4;</code>
     * @return The extra.
     */
    java.lang.String getExtra();
    /**
     * <code>optional string extra = 4;</code>
     * @return The bytes for extra.
     */
    com.google.protobuf.ByteString
        getExtraBytes();

    /**
     * <code>optional string extra1 = 5;</code>
     * @return Whether the extra1 field is set.
     */
    boolean hasExtra1();
    /**
     * <code>optional string extra1 = 5;</code>
     * @return The extra1.
     */
    java.lang.String getExtra1();
    /**
     * <code>optional string extra1 = 5;</code>
     * @return The bytes for extra1.
     */
    com.google.protobuf.ByteString
        getExtra1Bytes();

    /**
     * <code>optional string extra2 = 6;</code>
     * @return Whether the extra2 field is set.
     */
    boolean hasExtra2();
    /**
     * <code>optional string extra2 = 6;</code>
     * @return The extra2.
     */
    java.lang.String getExtra2();
    /**
     * <code>optional string extra2 = 6;</code>
     * @return The bytes for extra2.
     */
    com.google.protobuf.ByteString
        getExtra2Bytes();

    /**
     * <code>optional string extra3 = 7;</code>
     * @return Whether the extra3 field is set.
     */
    boolean hasExtra3();
    /**
     * <code>optional string extra3 = 7;</code>
     * @return The extra3.
     */
    java.lang.String getExtra3();
    /**
     * <code>optional string extra3 = 7;</code>
     * @return The bytes for extra3.
     */
    com.google.protobuf.ByteString
        getExtra3Bytes();

    /**
     * <code>optional string label = 8;</code>
     * @return Whether the label field is set.
     */
    boolean hasLabel();
    /**
     * <code>optional string label = 8;</code>
     * @return The label.
     */
    java.lang.String getLabel();
    /**
     * <code>optional string label = 8;</code>
     * @return The bytes for label.
     */
    com.google.protobuf.ByteString
        getLabelBytes();

    /**
     * <code>optional string refer = 9;</code>
     * @return Whether the refer field is set.
     */
    boolean hasRefer();
    /**
     * <code>optional string refer = 9;</code>
     * @return The refer.
     */
    java.lang.String getRefer();
    /**
     * <code>optional string refer = 9;</code>
     * @return The bytes for refer.
     */
    com.google.protobuf.ByteString
        getReferBytes();

    /**
     * <code>repeated .MapItem item = 10;</code>
     */
    java.util.List<MapItem> 
        getItemList();
    /**
     * <code>repeated .MapItem item = 10;</code>
     */
    MapItem getItem(int index);
    /**
     * <code>repeated .MapItem item = 10;</code>
     */
    int getItemCount();
  }
  /**
   * Protobuf type {@code TalkUserOptionalMsg}
   */
  public  static final class TalkUserOptionalMsg extends
      com.google.protobuf.GeneratedMessageLite<
          TalkUserOptionalMsg, TalkUserOptionalMsg.Builder> implements
      // @@protoc_insertion_point(message_implements:TalkUserOptionalMsg)
      TalkUserOptionalMsgOrBuilder {
    private TalkUserOptionalMsg() {
      eventName_ = "";
      actionParam_ = "";
      itemId_ = "";
      extra_ = "";
      extra1_ = "";
      extra2_ = "";
      extra3_ = "";
      label_ = "";
      refer_ = "";
      item_ = emptyProtobufList();
    }
    private int bitField0_;
    private byte memoizedIsInitialized = 2;
    public static final int EVENTNAME_FIELD_NUMBER = 1;
    private java.lang.String eventName_;
    /**
     * <code>required string eventName = 1;</code>
     * @return Whether the eventName field is set.
     */
    @java.lang.Override
    public boolean hasEventName() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * <code>required string eventName = 1;</code>
     * @return The eventName.
     */
    @java.lang.Override
    public java.lang.String getEventName() {
      return eventName_;
    }
    /**
     * <code>required string eventName = 1;</code>
     * @return The bytes for eventName.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getEventNameBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(eventName_);
    }
    /**
     * <code>required string eventName = 1;</code>
     * @param value The eventName to set.
     */
    private void setEventName(
        java.lang.String value) {
      Objects.requireNonNull(value);
  bitField0_ |= 0x00000001;
      eventName_ = value;
    }
    /**
     * <code>required string eventName = 1;</code>
     */
    private void clearEventName() {
      bitField0_ = (bitField0_ & ~0x00000001);
      eventName_ = getDefaultInstance().getEventName();
    }
    /**
     * <code>required string eventName = 1;</code>
     * @param value The bytes for eventName to set.
     */
    private void setEventNameBytes(
        com.google.protobuf.ByteString value) {
      eventName_ = value.toStringUtf8();
      bitField0_ |= 0x00000001;
    }

    public static final int ACTIONPARAM_FIELD_NUMBER = 2;
    private java.lang.String actionParam_;
    /**
     * <code>optional string actionParam = 2;</code>
     * @return Whether the actionParam field is set.
     */
    @java.lang.Override
    public boolean hasActionParam() {
      return ((bitField0_ & 0x00000002) != 0);
    }
    /**
     * <code>optional string actionParam = 2;</code>
     * @return The actionParam.
     */
    @java.lang.Override
    public java.lang.String getActionParam() {
      return actionParam_;
    }
    /**
     * <code>optional string actionParam = 2;</code>
     * @return The bytes for actionParam.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getActionParamBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(actionParam_);
    }
    /**
     * <code>optional string actionParam = 2;</code>
     * @param value The actionParam to set.
     */
    private void setActionParam(
        java.lang.String value) {
      Objects.requireNonNull(value);
  bitField0_ |= 0x00000002;
      actionParam_ = value;
    }
    /**
     * <code>optional string actionParam = 2;</code>
     */
    private void clearActionParam() {
      bitField0_ = (bitField0_ & ~0x00000002);
      actionParam_ = getDefaultInstance().getActionParam();
    }
    /**
     * <code>optional string actionParam = 2;</code>
     * @param value The bytes for actionParam to set.
     */
    private void setActionParamBytes(
        com.google.protobuf.ByteString value) {
      actionParam_ = value.toStringUtf8();
      bitField0_ |= 0x00000002;
    }

    public static final int ITEMID_FIELD_NUMBER = 3;
    private java.lang.String itemId_;
    /**
     * <code>optional string itemId = 3;</code>
     * @return Whether the itemId field is set.
     */
    @java.lang.Override
    public boolean hasItemId() {
      return ((bitField0_ & 0x00000004) != 0);
    }
    /**
     * <code>optional string itemId = 3;</code>
     * @return The itemId.
     */
    @java.lang.Override
    public java.lang.String getItemId() {
      return itemId_;
    }
    /**
     * <code>optional string itemId = 3;</code>
     * @return The bytes for itemId.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getItemIdBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(itemId_);
    }
    /**
     * <code>optional string itemId = 3;</code>
     * @param value The itemId to set.
     */
    private void setItemId(
        java.lang.String value) {
      Objects.requireNonNull(value);
  bitField0_ |= 0x00000004;
      itemId_ = value;
    }
    /**
     * <code>optional string itemId = 3;</code>
     */
    private void clearItemId() {
      bitField0_ = (bitField0_ & ~0x00000004);
      itemId_ = getDefaultInstance().getItemId();
    }
    /**
     * <code>optional string itemId = 3;</code>
     * @param value The bytes for itemId to set.
     */
    private void setItemIdBytes(
        com.google.protobuf.ByteString value) {
      itemId_ = value.toStringUtf8();
      bitField0_ |= 0x00000004;
    }

    public static final int EXTRA_FIELD_NUMBER = 4;
    private java.lang.String extra_;
    /**
     * <code>optional string extra = 4;</code>
     * @return Whether the extra field is set.
     */
    @java.lang.Override
    public boolean hasExtra() {
      return ((bitField0_ & 0x00000008) != 0);
    }
    /**
     * <code>optional string extra = 4;</code>
     * @return The extra.
     */
    @java.lang.Override
    public java.lang.String getExtra() {
      return extra_;
    }
    /**
     * <code>optional string extra = 4;</code>
     * @return The bytes for extra.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getExtraBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(extra_);
    }
    /**
     * <code>optional string extra = 4;</code>
     * @param value The extra to set.
     */
    private void setExtra(
        java.lang.String value) {
      Objects.requireNonNull(value);
  bitField0_ |= 0x00000008;
      extra_ = value;
    }
    /**
     * <code>optional string extra = 4;</code>
     */
    private void clearExtra() {
      bitField0_ = (bitField0_ & ~0x00000008);
      extra_ = getDefaultInstance().getExtra();
    }
    /**
     * <code>optional string extra = 4;</code>
     * @param value The bytes for extra to set.
     */
    private void setExtraBytes(
        com.google.protobuf.ByteString value) {
      extra_ = value.toStringUtf8();
      bitField0_ |= 0x00000008;
    }

    public static final int EXTRA1_FIELD_NUMBER = 5;
    private java.lang.String extra1_;
    /**
     * <code>optional string extra1 = 5;</code>
     * @return Whether the extra1 field is set.
     */
    @java.lang.Override
    public boolean hasExtra1() {
      return ((bitField0_ & 0x00000010) != 0);
    }
    /**
     * <code>optional string extra1 = 5;</code>
     * @return The extra1.
     */
    @java.lang.Override
    public java.lang.String getExtra1() {
      return extra1_;
    }
    /**
     * <code>optional string extra1 = 5;</code>
     * @return The bytes for extra1.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getExtra1Bytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(extra1_);
    }
    /**
     * <code>optional string extra1 = 5;</code>
     * @param value The extra1 to set.
     */
    private void setExtra1(
        java.lang.String value) {
      Objects.requireNonNull(value);
  bitField0_ |= 0x00000010;
      extra1_ = value;
    }
    /**
     * <code>optional string extra1 = 5;</code>
     */
    private void clearExtra1() {
      bitField0_ = (bitField0_ & ~0x00000010);
      extra1_ = getDefaultInstance().getExtra1();
    }
    /**
     * <code>optional string extra1 = 5;</code>
     * @param value The bytes for extra1 to set.
     */
    private void setExtra1Bytes(
        com.google.protobuf.ByteString value) {
      extra1_ = value.toStringUtf8();
      bitField0_ |= 0x00000010;
    }

    public static final int EXTRA2_FIELD_NUMBER = 6;
    private java.lang.String extra2_;
    /**
     * <code>optional string extra2 = 6;</code>
     * @return Whether the extra2 field is set.
     */
    @java.lang.Override
    public boolean hasExtra2() {
      return ((bitField0_ & 0x00000020) != 0);
    }
    /**
     * <code>optional string extra2 = 6;</code>
     * @return The extra2.
     */
    @java.lang.Override
    public java.lang.String getExtra2() {
      return extra2_;
    }
    /**
     * <code>optional string extra2 = 6;</code>
     * @return The bytes for extra2.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getExtra2Bytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(extra2_);
    }
    /**
     * <code>optional string extra2 = 6;</code>
     * @param value The extra2 to set.
     */
    private void setExtra2(
        java.lang.String value) {
      Objects.requireNonNull(value);
  bitField0_ |= 0x00000020;
      extra2_ = value;
    }
    /**
     * <code>optional string extra2 = 6;</code>
     */
    private void clearExtra2() {
      bitField0_ = (bitField0_ & ~0x00000020);
      extra2_ = getDefaultInstance().getExtra2();
    }
    /**
     * <code>optional string extra2 = 6;</code>
     * @param value The bytes for extra2 to set.
     */
    private void setExtra2Bytes(
        com.google.protobuf.ByteString value) {
      extra2_ = value.toStringUtf8();
      bitField0_ |= 0x00000020;
    }

    public static final int EXTRA3_FIELD_NUMBER = 7;
    private java.lang.String extra3_;
    /**
     * <code>optional string extra3 = 7;</code>
     * @return Whether the extra3 field is set.
     */
    @java.lang.Override
    public boolean hasExtra3() {
      return ((bitField0_ & 0x00000040) != 0);
    }
    /**
     * <code>optional string extra3 = 7;</code>
     * @return The extra3.
     */
    @java.lang.Override
    public java.lang.String getExtra3() {
      return extra3_;
    }
    /**
     * <code>optional string extra3 = 7;</code>
     * @return The bytes for extra3.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getExtra3Bytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(extra3_);
    }
    /**
     * <code>optional string extra3 = 7;</code>
     * @param value The extra3 to set.
     */
    private void setExtra3(
        java.lang.String value) {
      Objects.requireNonNull(value);
  bitField0_ |= 0x00000040;
      extra3_ = value;
    }
    /**
     * <code>optional string extra3 = 7;</code>
     */
    private void clearExtra3() {
      bitField0_ = (bitField0_ & ~0x00000040);
      extra3_ = getDefaultInstance().getExtra3();
    }
    /**
     * <code>optional string extra3 = 7;</code>
     * @param value The bytes for extra3 to set.
     */
    private void setExtra3Bytes(
        com.google.protobuf.ByteString value) {
      extra3_ = value.toStringUtf8();
      bitField0_ |= 0x00000040;
    }

    public static final int LABEL_FIELD_NUMBER = 8;
    private java.lang.String label_;
    /**
     * <code>optional string label = 8;</code>
     * @return Whether the label field is set.
     */
    @java.lang.Override
    public boolean hasLabel() {
      return ((bitField0_ & 0x00000080) != 0);
    }
    /**
     * <code>optional string label = 8;</code>
     * @return The label.
     */
    @java.lang.Override
    public java.lang.String getLabel() {
      return label_;
    }
    /**
     * <code>optional string label = 8;</code>
     * @return The bytes for label.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getLabelBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(label_);
    }
    /**
     * <code>optional string label = 8;</code>
     * @param value The label to set.
     */
    private void setLabel(
        java.lang.String value) {
      Objects.requireNonNull(value);
  bitField0_ |= 0x00000080;
      label_ = value;
    }
    /**
     * <code>optional string label = 8;</code>
     */
    private void clearLabel() {
      bitField0_ = (bitField0_ & ~0x00000080);
      label_ = getDefaultInstance().getLabel();
    }
    /**
     * <code>optional string label = 8;</code>
     * @param value The bytes for label to set.
     */
    private void setLabelBytes(
        com.google.protobuf.ByteString value) {
      label_ = value.toStringUtf8();
      bitField0_ |= 0x00000080;
    }

    public static final int REFER_FIELD_NUMBER = 9;
    private java.lang.String refer_;
    /**
     * <code>optional string refer = 9;</code>
     * @return Whether the refer field is set.
     */
    @java.lang.Override
    public boolean hasRefer() {
      return ((bitField0_ & 0x00000100) != 0);
    }
    /**
     * <code>optional string refer = 9;</code>
     * @return The refer.
     */
    @java.lang.Override
    public java.lang.String getRefer() {
      return refer_;
    }
    /**
     * <code>optional string refer = 9;</code>
     * @return The bytes for refer.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getReferBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(refer_);
    }
    /**
     * <code>optional string refer = 9;</code>
     * @param value The refer to set.
     */
    private void setRefer(
        java.lang.String value) {
      Objects.requireNonNull(value);
  bitField0_ |= 0x00000100;
      refer_ = value;
    }
    /**
     * <code>optional string refer = 9;</code>
     */
    private void clearRefer() {
      bitField0_ = (bitField0_ & ~0x00000100);
      refer_ = getDefaultInstance().getRefer();
    }
    /**
     * <code>optional string refer = 9;</code>
     * @param value The bytes for refer to set.
     */
    private void setReferBytes(
        com.google.protobuf.ByteString value) {
      refer_ = value.toStringUtf8();
      bitField0_ |= 0x00000100;
    }

    public static final int ITEM_FIELD_NUMBER = 10;
    private com.google.protobuf.Internal.ProtobufList<MapItem> item_;
    /**
     * <code>repeated .MapItem item = 10;</code>
     */
    @java.lang.Override
    public java.util.List<MapItem> getItemList() {
      return item_;
    }
    /**
     * <code>repeated .MapItem item = 10;</code>
     */
    public java.util.List<? extends MapItemOrBuilder> 
        getItemOrBuilderList() {
      return item_;
    }
    /**
     * <code>repeated .MapItem item = 10;</code>
     */
    @java.lang.Override
    public int getItemCount() {
      return item_.size();
    }
    /**
     * <code>repeated .MapItem item = 10;</code>
     */
    @java.lang.Override
    public MapItem getItem(int index) {
      return item_.get(index);
    }
    /**
     * <code>repeated .MapItem item = 10;</code>
     */
    public MapItemOrBuilder getItemOrBuilder(
        int index) {
      return item_.get(index);
    }
    private void ensureItemIsMutable() {
      com.google.protobuf.Internal.ProtobufList<MapItem> tmp = item_;
      if (!tmp.isModifiable()) {
        item_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
       }
    }

    /**
     * <code>repeated .MapItem item = 10;</code>
     */
    private void setItem(
        int index, MapItem value) {
      Objects.requireNonNull(value);
  ensureItemIsMutable();
      item_.set(index, value);
    }
    /**
     * <code>repeated .MapItem item = 10;</code>
     */
    private void addItem(MapItem value) {
      Objects.requireNonNull(value);
  ensureItemIsMutable();
      item_.add(value);
    }
    /**
     * <code>repeated .MapItem item = 10;</code>
     */
    private void addItem(
        int index, MapItem value) {
      Objects.requireNonNull(value);
  ensureItemIsMutable();
      item_.add(index, value);
    }
    /**
     * <code>repeated .MapItem item = 10;</code>
     */
    private void addAllItem(
        java.lang.Iterable<? extends MapItem> values) {
      ensureItemIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, item_);
    }
    /**
     * <code>repeated .MapItem item = 10;</code>
     */
    private void clearItem() {
      item_ = emptyProtobufList();
    }
    /**
     * <code>repeated .MapItem item = 10;</code>
     */
    private void removeItem(
        int index) {
      ensureItemIsMutable();
      item_.remove(index);
    }

    public static TalkUserOptionalMsg parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static TalkUserOptionalMsg parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static TalkUserOptionalMsg parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static TalkUserOptionalMsg parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static TalkUserOptionalMsg parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static TalkUserOptionalMsg parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static TalkUserOptionalMsg parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static TalkUserOptionalMsg parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static TalkUserOptionalMsg parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static TalkUserOptionalMsg parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static TalkUserOptionalMsg parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static TalkUserOptionalMsg parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(TalkUserOptionalMsg prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code TalkUserOptionalMsg}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          TalkUserOptionalMsg, Builder> implements
        // @@protoc_insertion_point(builder_implements:TalkUserOptionalMsg)
        TalkUserOptionalMsgOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>required string eventName = 1;</code>
       * @return Whether the eventName field is set.
       */
      @java.lang.Override
      public boolean hasEventName() {
        return instance.hasEventName();
      }
      /**
       * <code>required string eventName = 1;</code>
       * @return The eventName.
       */
      @java.lang.Override
      public java.lang.String getEventName() {
        return instance.getEventName();
      }
      /**
       * <code>required string eventName = 1;</code>
       * @return The bytes for eventName.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getEventNameBytes() {
        return instance.getEventNameBytes();
      }
      /**
       * <code>required string eventName = 1;</code>
       * @param value The eventName to set.
       * @return This builder for chaining.
       */
      public Builder setEventName(
          java.lang.String value) {
        copyOnWrite();
        instance.setEventName(value);
        return this;
      }
      /**
       * <code>required string eventName = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearEventName() {
        copyOnWrite();
        instance.clearEventName();
        return this;
      }
      /**
       * <code>required string eventName = 1;</code>
       * @param value The bytes for eventName to set.
       * @return This builder for chaining.
       */
      public Builder setEventNameBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setEventNameBytes(value);
        return this;
      }

      /**
       * <code>optional string actionParam = 2;</code>
       * @return Whether the actionParam field is set.
       */
      @java.lang.Override
      public boolean hasActionParam() {
        return instance.hasActionParam();
      }
      /**
       * <code>optional string actionParam = 2;</code>
       * @return The actionParam.
       */
      @java.lang.Override
      public java.lang.String getActionParam() {
        return instance.getActionParam();
      }
      /**
       * <code>optional string actionParam = 2;</code>
       * @return The bytes for actionParam.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getActionParamBytes() {
        return instance.getActionParamBytes();
      }
      /**
       * <code>optional string actionParam = 2;</code>
       * @param value The actionParam to set.
       * @return This builder for chaining.
       */
      public Builder setActionParam(
          java.lang.String value) {
        copyOnWrite();
        instance.setActionParam(value);
        return this;
      }
      /**
       * <code>optional string actionParam = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearActionParam() {
        copyOnWrite();
        instance.clearActionParam();
        return this;
      }
      /**
       * <code>optional string actionParam = 2;</code>
       * @param value The bytes for actionParam to set.
       * @return This builder for chaining.
       */
      public Builder setActionParamBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setActionParamBytes(value);
        return this;
      }

      /**
       * <code>optional string itemId = 3;</code>
       * @return Whether the itemId field is set.
       */
      @java.lang.Override
      public boolean hasItemId() {
        return instance.hasItemId();
      }
      /**
       * <code>optional string itemId = 3;</code>
       * @return The itemId.
       */
      @java.lang.Override
      public java.lang.String getItemId() {
        return instance.getItemId();
      }
      /**
       * <code>optional string itemId = 3;</code>
       * @return The bytes for itemId.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getItemIdBytes() {
        return instance.getItemIdBytes();
      }
      /**
       * <code>optional string itemId = 3;</code>
       * @param value The itemId to set.
       * @return This builder for chaining.
       */
      public Builder setItemId(
          java.lang.String value) {
        copyOnWrite();
        instance.setItemId(value);
        return this;
      }
      /**
       * <code>optional string itemId = 3;</code>
       * @return This builder for chaining.
       */
      public Builder clearItemId() {
        copyOnWrite();
        instance.clearItemId();
        return this;
      }
      /**
       * <code>optional string itemId = 3;</code>
       * @param value The bytes for itemId to set.
       * @return This builder for chaining.
       */
      public Builder setItemIdBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setItemIdBytes(value);
        return this;
      }

      /**
       * <code>optional string extra = 4;</code>
       * @return Whether the extra field is set.
       */
      @java.lang.Override
      public boolean hasExtra() {
        return instance.hasExtra();
      }
      /**
       * <code>optional string extra = 4;</code>
       * @return The extra.
       */
      @java.lang.Override
      public java.lang.String getExtra() {
        return instance.getExtra();
      }
      /**
       * <code>optional string extra = 4;</code>
       * @return The bytes for extra.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getExtraBytes() {
        return instance.getExtraBytes();
      }
      /**
       * <code>optional string extra = 4;</code>
       * @param value The extra to set.
       * @return This builder for chaining.
       */
      public Builder setExtra(
          java.lang.String value) {
        copyOnWrite();
        instance.setExtra(value);
        return this;
      }
      /**
       * <code>optional string extra = 4;</code>
       * @return This builder for chaining.
       */
      public Builder clearExtra() {
        copyOnWrite();
        instance.clearExtra();
        return this;
      }
      /**
       * <code>optional string extra = 4;</code>
       * @param value The bytes for extra to set.
       * @return This builder for chaining.
       */
      public Builder setExtraBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setExtraBytes(value);
        return this;
      }

      /**
       * <code>optional string extra1 = 5;</code>
       * @return Whether the extra1 field is set.
       */
      @java.lang.Override
      public boolean hasExtra1() {
        return instance.hasExtra1();
      }
      /**
       * <code>optional string extra1 = 5;</code>
       * @return The extra1.
       */
      @java.lang.Override
      public java.lang.String getExtra1() {
        return instance.getExtra1();
      }
      /**
       * <code>optional string extra1 = 5;</code>
       * @return The bytes for extra1.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getExtra1Bytes() {
        return instance.getExtra1Bytes();
      }
      /**
       * <code>optional string extra1 = 5;</code>
       * @param value The extra1 to set.
       * @return This builder for chaining.
       */
      public Builder setExtra1(
          java.lang.String value) {
        copyOnWrite();
        instance.setExtra1(value);
        return this;
      }
      /**
       * <code>optional string extra1 = 5;</code>
       * @return This builder for chaining.
       */
      public Builder clearExtra1() {
        copyOnWrite();
        instance.clearExtra1();
        return this;
      }
      /**
       * <code>optional string extra1 = 5;</code>
       * @param value The bytes for extra1 to set.
       * @return This builder for chaining.
       */
      public Builder setExtra1Bytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setExtra1Bytes(value);
        return this;
      }

      /**
       * <code>optional string extra2 = 6;</code>
       * @return Whether the extra2 field is set.
       */
      @java.lang.Override
      public boolean hasExtra2() {
        return instance.hasExtra2();
      }
      /**
       * <code>optional string extra2 = 6;</code>
       * @return The extra2.
       */
      @java.lang.Override
      public java.lang.String getExtra2() {
        return instance.getExtra2();
      }
      /**
       * <code>optional string extra2 = 6;</code>
       * @return The bytes for extra2.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getExtra2Bytes() {
        return instance.getExtra2Bytes();
      }
      /**
       * <code>optional string extra2 = 6;</code>
       * @param value The extra2 to set.
       * @return This builder for chaining.
       */
      public Builder setExtra2(
          java.lang.String value) {
        copyOnWrite();
        instance.setExtra2(value);
        return this;
      }
      /**
       * <code>optional string extra2 = 6;</code>
       * @return This builder for chaining.
       */
      public Builder clearExtra2() {
        copyOnWrite();
        instance.clearExtra2();
        return this;
      }
      /**
       * <code>optional string extra2 = 6;</code>
       * @param value The bytes for extra2 to set.
       * @return This builder for chaining.
       */
      public Builder setExtra2Bytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setExtra2Bytes(value);
        return this;
      }

      /**
       * <code>optional string extra3 = 7;</code>
       * @return Whether the extra3 field is set.
       */
      @java.lang.Override
      public boolean hasExtra3() {
        return instance.hasExtra3();
      }
      /**
       * <code>optional string extra3 = 7;</code>
       * @return The extra3.
       */
      @java.lang.Override
      public java.lang.String getExtra3() {
        return instance.getExtra3();
      }
      /**
       * <code>optional string extra3 = 7;</code>
       * @return The bytes for extra3.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getExtra3Bytes() {
        return instance.getExtra3Bytes();
      }
      /**
       * <code>optional string extra3 = 7;</code>
       * @param value The extra3 to set.
       * @return This builder for chaining.
       */
      public Builder setExtra3(
          java.lang.String value) {
        copyOnWrite();
        instance.setExtra3(value);
        return this;
      }
      /**
       * <code>optional string extra3 = 7;</code>
       * @return This builder for chaining.
       */
      public Builder clearExtra3() {
        copyOnWrite();
        instance.clearExtra3();
        return this;
      }
      /**
       * <code>optional string extra3 = 7;</code>
       * @param value The bytes for extra3 to set.
       * @return This builder for chaining.
       */
      public Builder setExtra3Bytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setExtra3Bytes(value);
        return this;
      }

      /**
       * <code>optional string label = 8;</code>
       * @return Whether the label field is set.
       */
      @java.lang.Override
      public boolean hasLabel() {
        return instance.hasLabel();
      }
      /**
       * <code>optional string label = 8;</code>
       * @return The label.
       */
      @java.lang.Override
      public java.lang.String getLabel() {
        return instance.getLabel();
      }
      /**
       * <code>optional string label = 8;</code>
       * @return The bytes for label.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getLabelBytes() {
        return instance.getLabelBytes();
      }
      /**
       * <code>optional string label = 8;</code>
       * @param value The label to set.
       * @return This builder for chaining.
       */
      public Builder setLabel(
          java.lang.String value) {
        copyOnWrite();
        instance.setLabel(value);
        return this;
      }
      /**
       * <code>optional string label = 8;</code>
       * @return This builder for chaining.
       */
      public Builder clearLabel() {
        copyOnWrite();
        instance.clearLabel();
        return this;
      }
      /**
       * <code>optional string label = 8;</code>
       * @param value The bytes for label to set.
       * @return This builder for chaining.
       */
      public Builder setLabelBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setLabelBytes(value);
        return this;
      }

      /**
       * <code>optional string refer = 9;</code>
       * @return Whether the refer field is set.
       */
      @java.lang.Override
      public boolean hasRefer() {
        return instance.hasRefer();
      }
      /**
       * <code>optional string refer = 9;</code>
       * @return The refer.
       */
      @java.lang.Override
      public java.lang.String getRefer() {
        return instance.getRefer();
      }
      /**
       * <code>optional string refer = 9;</code>
       * @return The bytes for refer.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getReferBytes() {
        return instance.getReferBytes();
      }
      /**
       * <code>optional string refer = 9;</code>
       * @param value The refer to set.
       * @return This builder for chaining.
       */
      public Builder setRefer(
          java.lang.String value) {
        copyOnWrite();
        instance.setRefer(value);
        return this;
      }
      /**
       * <code>optional string refer = 9;</code>
       * @return This builder for chaining.
       */
      public Builder clearRefer() {
        copyOnWrite();
        instance.clearRefer();
        return this;
      }
      /**
       * <code>optional string refer = 9;</code>
       * @param value The bytes for refer to set.
       * @return This builder for chaining.
       */
      public Builder setReferBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setReferBytes(value);
        return this;
      }

      /**
       * <code>repeated .MapItem item = 10;</code>
       */
      @java.lang.Override
      public java.util.List<MapItem> getItemList() {
        return java.util.Collections.unmodifiableList(
            instance.getItemList());
      }
      /**
       * <code>repeated .MapItem item = 10;</code>
       */
      @java.lang.Override
      public int getItemCount() {
        return instance.getItemCount();
      }/**
       * <code>repeated .MapItem item = 10;</code>
       */
      @java.lang.Override
      public MapItem getItem(int index) {
        return instance.getItem(index);
      }
      /**
       * <code>repeated .MapItem item = 10;</code>
       */
      public Builder setItem(
          int index, MapItem value) {
        copyOnWrite();
        instance.setItem(index, value);
        return this;
      }
      /**
       * <code>repeated .MapItem item = 10;</code>
       */
      public Builder setItem(
          int index, MapItem.Builder builderForValue) {
        copyOnWrite();
        instance.setItem(index,
            builderForValue.build());
        return this;
      }
      /**
       * <code>repeated .MapItem item = 10;</code>
       */
      public Builder addItem(MapItem value) {
        copyOnWrite();
        instance.addItem(value);
        return this;
      }
      /**
       * <code>repeated .MapItem item = 10;</code>
       */
      public Builder addItem(
          int index, MapItem value) {
        copyOnWrite();
        instance.addItem(index, value);
        return this;
      }
      /**
       * <code>repeated .MapItem item = 10;</code>
       */
      public Builder addItem(
          MapItem.Builder builderForValue) {
        copyOnWrite();
        instance.addItem(builderForValue.build());
        return this;
      }
      /**
       * <code>repeated .MapItem item = 10;</code>
       */
      public Builder addItem(
          int index, MapItem.Builder builderForValue) {
        copyOnWrite();
        instance.addItem(index,
            builderForValue.build());
        return this;
      }
      /**
       * <code>repeated .MapItem item = 10;</code>
       */
      public Builder addAllItem(
          java.lang.Iterable<? extends MapItem> values) {
        copyOnWrite();
        instance.addAllItem(values);
        return this;
      }
      /**
       * <code>repeated .MapItem item = 10;</code>
       */
      public Builder clearItem() {
        copyOnWrite();
        instance.clearItem();
        return this;
      }
      /**
       * <code>repeated .MapItem item = 10;</code>
       */
      public Builder removeItem(int index) {
        copyOnWrite();
        instance.removeItem(index);
        return this;
      }

      // @@protoc_insertion_point(builder_scope:TalkUserOptionalMsg)
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    public final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new TalkUserOptionalMsg();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "bitField0_",
              "eventName_",
              "actionParam_",
              "itemId_",
              "extra_",
              "extra1_",
              "extra2_",
              "extra3_",
              "label_",
              "refer_",
              "item_",
              MapItem.class,
            };
            java.lang.String info =
                "\u0001\n\u0000\u0001\u0001\n\n\u0000\u0001\u0002\u0001\u1508\u0000\u0002\u1008" +
                "\u0001\u0003\u1008\u0002\u0004\u1008\u0003\u0005\u1008\u0004\u0006\u1008\u0005" +
                "\u0007\u1008\u0006\u0008\u1008\u0007\t\u1008\u0008\n\u041b";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<TalkUserOptionalMsg> parser = PARSER;
          if (parser == null) {
            synchronized (TalkUserOptionalMsg.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<TalkUserOptionalMsg>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        return memoizedIsInitialized;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        memoizedIsInitialized = (byte) (arg0 == null ? 0 : 1);
        return null;
      }
      }
      throw new UnsupportedOperationException();
    }


    // @@protoc_insertion_point(class_scope:TalkUserOptionalMsg)
    private static final TalkUserOptionalMsg DEFAULT_INSTANCE;
    static {
      TalkUserOptionalMsg defaultInstance = new TalkUserOptionalMsg();
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        TalkUserOptionalMsg.class, defaultInstance);
    }

    public static TalkUserOptionalMsg getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<TalkUserOptionalMsg> PARSER;

    public static com.google.protobuf.Parser<TalkUserOptionalMsg> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface MapItemOrBuilder extends
      // @@protoc_insertion_point(interface_extends:MapItem)
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>required string key = 1;</code>
     * @return Whether the key field is set.
     */
    boolean hasKey();
    /**
     * <code>required string key = 1;</code>
     * @return The key.
     */
    java.lang.String getKey();
    /**
     * <code>required string key = 1;</code>
     * @return The bytes for key.
     */
    com.google.protobuf.ByteString
        getKeyBytes();

    /**
     * <code>required string value = 2;</code>
     * @return Whether the value field is set.
     */
    boolean hasValue();
    /**
     * <code>required string value = 2;</code>
     * @return The value.
     */
    java.lang.String getValue();
    /**
     * <code>required string value = 2;</code>
     * @return The bytes for value.
     */
    com.google.protobuf.ByteString
        getValueBytes();
  }
  /**
   * Protobuf type {@code MapItem}
   */
  public  static final class MapItem extends
      com.google.protobuf.GeneratedMessageLite<
          MapItem, MapItem.Builder> implements
      // @@protoc_insertion_point(message_implements:MapItem)
      MapItemOrBuilder {
    private MapItem() {
      key_ = "";
      value_ = "";
    }
    private int bitField0_;
    private byte memoizedIsInitialized = 2;
    public static final int KEY_FIELD_NUMBER = 1;
    private java.lang.String key_;
    /**
     * <code>required string key = 1;</code>
     * @return Whether the key field is set.
     */
    @java.lang.Override
    public boolean hasKey() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * <code>required string key = 1;</code>
     * @return The key.
     */
    @java.lang.Override
    public java.lang.String getKey() {
      return key_;
    }
    /**
     * <code>required string key = 1;</code>
     * @return The bytes for key.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getKeyBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(key_);
    }
    /**
     * <code>required string key = 1;</code>
     * @param value The key to set.
     */
    private void setKey(
        java.lang.String value) {
      Objects.requireNonNull(value);
  bitField0_ |= 0x00000001;
      key_ = value;
    }
    /**
     * <code>required string key = 1;</code>
     */
    private void clearKey() {
      bitField0_ = (bitField0_ & ~0x00000001);
      key_ = getDefaultInstance().getKey();
    }
    /**
     * <code>required string key = 1;</code>
     * @param value The bytes for key to set.
     */
    private void setKeyBytes(
        com.google.protobuf.ByteString value) {
      key_ = value.toStringUtf8();
      bitField0_ |= 0x00000001;
    }

    public static final int VALUE_FIELD_NUMBER = 2;
    private java.lang.String value_;
    /**
     * <code>required string value = 2;</code>
     * @return Whether the value field is set.
     */
    @java.lang.Override
    public boolean hasValue() {
      return ((bitField0_ & 0x00000002) != 0);
    }
    /**
     * <code>required string value = 2;</code>
     * @return The value.
     */
    @java.lang.Override
    public java.lang.String getValue() {
      return value_;
    }
    /**
     * <code>required string value = 2;</code>
     * @return The bytes for value.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getValueBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(value_);
    }
    /**
     * <code>required string value = 2;</code>
     * @param value The value to set.
     */
    private void setValue(
        java.lang.String value) {
      Objects.requireNonNull(value);
  bitField0_ |= 0x00000002;
      value_ = value;
    }
    /**
     * <code>required string value = 2;</code>
     */
    private void clearValue() {
      bitField0_ = (bitField0_ & ~0x00000002);
      value_ = getDefaultInstance().getValue();
    }
    /**
     * <code>required string value = 2;</code>
     * @param value The bytes for value to set.
     */
    private void setValueBytes(
        com.google.protobuf.ByteString value) {
      value_ = value.toStringUtf8();
      bitField0_ |= 0x00000002;
    }

    public static MapItem parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static MapItem parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static MapItem parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static MapItem parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static MapItem parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static MapItem parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static MapItem parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static MapItem parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static MapItem parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static MapItem parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static MapItem parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static MapItem parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(MapItem prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code MapItem}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          MapItem, Builder> implements
        // @@protoc_insertion_point(builder_implements:MapItem)
        MapItemOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>required string key = 1;</code>
       * @return Whether the key field is set.
       */
      @java.lang.Override
      public boolean hasKey() {
        return instance.hasKey();
      }
      /**
       * <code>required string key = 1;</code>
       * @return The key.
       */
      @java.lang.Override
      public java.lang.String getKey() {
        return instance.getKey();
      }
      /**
       * <code>required string key = 1;</code>
       * @return The bytes for key.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getKeyBytes() {
        return instance.getKeyBytes();
      }
      /**
       * <code>required string key = 1;</code>
       * @param value The key to set.
       * @return This builder for chaining.
       */
      public Builder setKey(
          java.lang.String value) {
        copyOnWrite();
        instance.setKey(value);
        return this;
      }
      /**
       * <code>required string key = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearKey() {
        copyOnWrite();
        instance.clearKey();
        return this;
      }
      /**
       * <code>required string key = 1;</code>
       * @param value The bytes for key to set.
       * @return This builder for chaining.
       */
      public Builder setKeyBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setKeyBytes(value);
        return this;
      }

      /**
       * <code>required string value = 2;</code>
       * @return Whether the value field is set.
       */
      @java.lang.Override
      public boolean hasValue() {
        return instance.hasValue();
      }
      /**
       * <code>required string value = 2;</code>
       * @return The value.
       */
      @java.lang.Override
      public java.lang.String getValue() {
        return instance.getValue();
      }
      /**
       * <code>required string value = 2;</code>
       * @return The bytes for value.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getValueBytes() {
        return instance.getValueBytes();
      }
      /**
       * <code>required string value = 2;</code>
       * @param value The value to set.
       * @return This builder for chaining.
       */
      public Builder setValue(
          java.lang.String value) {
        copyOnWrite();
        instance.setValue(value);
        return this;
      }
      /**
       * <code>required string value = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearValue() {
        copyOnWrite();
        instance.clearValue();
        return this;
      }
      /**
       * <code>required string value = 2;</code>
       * @param value The bytes for value to set.
       * @return This builder for chaining.
       */
      public Builder setValueBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setValueBytes(value);
        return this;
      }

      // @@protoc_insertion_point(builder_scope:MapItem)
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    public final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new MapItem();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "bitField0_",
              "key_",
              "value_",
            };
            java.lang.String info =
                "\u0001\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0002\u0001\u1508\u0000" +
                "\u0002\u1508\u0001";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<MapItem> parser = PARSER;
          if (parser == null) {
            synchronized (MapItem.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<MapItem>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        return memoizedIsInitialized;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        memoizedIsInitialized = (byte) (arg0 == null ? 0 : 1);
        return null;
      }
      }
      throw new UnsupportedOperationException();
    }


    // @@protoc_insertion_point(class_scope:MapItem)
    private static final MapItem DEFAULT_INSTANCE;
    static {
      MapItem defaultInstance = new MapItem();
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        MapItem.class, defaultInstance);
    }

    public static MapItem getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<MapItem> PARSER;

    public static com.google.protobuf.Parser<MapItem> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }


  // @@protoc_insertion_point(outer_class_scope)
}
