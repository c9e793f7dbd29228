/*
 * Declares grouped access to tasks for a two-level list: group and child counts, task and group
 * lookup, stable ids and a refresh.
 */
package com.privatra.autotools.ui.task;

public interface BaseTaskDataProvider {
    int getGroupSize();
    int getChildSize(int groupPosition);
    RecycleTask getTask(int taskPosition, int groupPosition, int childPosition);
    TaskGroup getTaskGroup(int groupPosition, int childPosition);
    void refresh();
    long getGroupId(int position);
    long getChildId(int groupPosition, int childPosition);
}
