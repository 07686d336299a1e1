/*
 * Stand-in for the TMC vuid SDK, which no registry serves.
 */
package com.cloud.tmc.vuid.ui.activity;

public class DownloadDaoImpl {
    public Object RoomConverters;
}
