/*
 * Holds one task chain for a room as read from JSON: its name, room, an initial task, the full
 * task list, the current step and a total count. The outer class has getters and setters for every
 * field. The nested TaskItem has only getters, so its values can come only from deserialization.
 * Each field is bound to its JSON key through @SerializedName. Renaming a Java field therefore
 * leaves the wire format unchanged, but editing a key string does not.
 */
package com.galviza.func.lantaren.ui.newbie;

import com.google.gson.annotations.SerializedName;
import com.galviza.audiolive.common.data.IKeep;

import java.util.List;

/**
 * When a key is missing from the JSON, Gson leaves the field at its Java default: null for
 * initTask, roomId, taskChainName and taskList, and 0 for taskStep and totalCount.
 */
public class NewbieModel implements IKeep {

    @SerializedName("initTask")
    private TaskItem initTask;

    @SerializedName("roomId")
    private String roomId;

    @SerializedName("taskChainName")
    private String taskChainName;

    @SerializedName("taskList")
    private List<TaskItem> taskList;

    @SerializedName("taskStep")
    private int taskStep;

    @SerializedName("totalCount")
    private int totalCount;

    public TaskItem getInitTask() {
        return initTask;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getTaskChainName() {
        return taskChainName;
    }

    public List<TaskItem> getTaskList() {
        return taskList;
    }

    public int getTaskStep() {
        return taskStep;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setInitTask(TaskItem initTask) {
        this.initTask = initTask;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setTaskChainName(String taskChainName) {
        this.taskChainName = taskChainName;
    }

    public void setTaskList(List<TaskItem> taskList) {
        this.taskList = taskList;
    }

    public void setTaskStep(int taskStep) {
        this.taskStep = taskStep;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    /**
     * One task of the chain. Several getters drop the task prefix, such as getClickUrl returning
     * taskClickUrl and getInitUrl returning taskInitUrl, so find a value by its JSON key rather
     * than by its getter name.
     */
    public static class TaskItem {

        @SerializedName("button")
        private String button;

        @SerializedName("buttonComplete")
        private String buttonComplete;

        /**
         * prizeCount and taskNumber are kept as String, unlike the numeric taskId (long) and
         * taskStatus (int), so any arithmetic on them needs parsing by the caller.
         */
        @SerializedName("prizeCount")
        private String prizeCount;

        @SerializedName("payload")
        private String payload;

        @SerializedName("taskClickUrl")
        private String taskClickUrl;

        @SerializedName("taskCompleteInfo")
        private String taskCompleteInfo;

        @SerializedName("taskCompleteUrl")
        private String taskCompleteUrl;

        @SerializedName("taskId")
        private long taskId;

        @SerializedName("taskInfo")
        private String taskInfo;

        @SerializedName("taskInitUrl")
        private String taskInitUrl;

        @SerializedName("taskNumber")
        private String taskNumber;

        @SerializedName("taskStatus")
        private int taskStatus;

        @SerializedName("taskType")
        private String taskType;

        public String getButton() {
            return button;
        }

        public String getButtonComplete() {
            return buttonComplete;
        }

        public String getPayload() {
            return payload;
        }

        public String getPrizeCount() {
            return prizeCount;
        }

        public String getClickUrl() {
            return taskClickUrl;
        }

        public String getCompleteInfo() {
            return taskCompleteInfo;
        }

        public String getCompleteUrl() {
            return taskCompleteUrl;
        }

        public long getTaskId() {
            return taskId;
        }

        public String getTaskInfo() {
            return taskInfo;
        }

        public String getInitUrl() {
            return taskInitUrl;
        }

        public String getTaskNumber() {
            return taskNumber;
        }

        public int getTaskStatus() {
            return taskStatus;
        }

        public String getTaskType() {
            return taskType;
        }
    }
}
