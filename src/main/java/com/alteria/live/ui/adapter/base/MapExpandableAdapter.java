/*
 * Shows a map of groups to child lists in an ExpandableListView. Group positions are taken from
 * the map's key order, so keys must stay stable between calls. Row views are reused through
 * ItemViewHolder, and the abstract convertGroup and convertChild fill them.
 */
package com.alteria.live.ui.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class MapExpandableAdapter<Group, Child> extends BaseExpandableListAdapter {
    protected Context context;
    protected int groupLayoutId, childLayoutId;
    protected LayoutInflater inflater;
    protected Map<Group, List<Child>> childrenMap = new HashMap<>();

    public MapExpandableAdapter(Context context, int groupLayoutId, int childLayoutId, Map<Group, List<Child>> childrenMap) {
        this.context = context;
        this.childrenMap = childrenMap;
        this.groupLayoutId = groupLayoutId;
        this.childLayoutId = childLayoutId;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getGroupCount() {
        // For example, {A: [x, y], B: null} gives 2 groups, with 2 children under A and 0 under B.
        return childrenMap.size();
    }

    @Override
    public int getChildrenCount(int i) {
        return isEmpty(childrenMap.get(getGroup(i))) ? 0 : childrenMap.get(getGroup(i)).size();
    }

    @Override
    public Group getGroup(int i) {
        // Copies the key set into a new array on every call, so group order follows the map's
        // iteration order; for a HashMap this is not insertion order.
        return (Group) childrenMap.keySet().toArray()[i];
    }

    @Override
    public Child getChild(int i, int i1) {
        // A group whose list is null throws here; getChildrenCount reports 0 for it, so the list
        // view should not request its children.
        return childrenMap.get(getGroup(i)).get(i1);
    }

    @Override
    public long getGroupId(int i) {
        Group group = getGroup(i);
        // A null key gets id 0, and any other group uses its hashCode. Two groups with equal hash
        // codes therefore share an id.
        return group == null ? 0 : group.hashCode();
    }

    @Override
    public long getChildId(int i, int i1) {
        // The child id is its index alone, so the first child of each group has id 0.
        return i1;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int i, boolean b, View view, ViewGroup viewGroup) {
        // b is isExpanded here but isLastChild in getChildView, and both are passed through to
        // convertGroup and convertChild.
        ItemViewHolder holder = ItemViewHolder.get(context, view, viewGroup, groupLayoutId, i);
        convertGroup(holder, b, getGroup(i), i);
        return holder.getView();
    }

    @Override
    public View getChildView(int i, int i1, boolean b, View view, ViewGroup viewGroup) {
        ItemViewHolder holder = ItemViewHolder.get(context, view, viewGroup, childLayoutId, i1);
        convertChild(holder, b, getGroup(i), getChild(i, i1), i, i1);
        return holder.getView();
    }

    /**
     * 判断列表是否为空
     */
    public static <V> boolean isEmpty(List<V> list) {
        if (list == null || list.size() == 0)
            return true;
        else
            return false;
    }

    @Override
    public boolean isChildSelectable(int i, int i1) {
        return true;
    }

    public abstract void convertGroup(ItemViewHolder itemHolder, boolean isExpanded, Group group, int groupPosition);

    public abstract void convertChild(ItemViewHolder itemHolder, boolean isLastChild, Group group, Child child, int groupPosition, int childPosition);

    @Override
    public void onGroupExpanded(int groupPosition) {
        super.onGroupExpanded(groupPosition);
    }
}
