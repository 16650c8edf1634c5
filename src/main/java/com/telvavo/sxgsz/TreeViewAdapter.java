/*
 * Shows a flat node list as an expandable tree. getTreeNodes fills that list from a walk of the
 * file system, and the adapter starts with only the parentless nodes. onClick then inserts a
 * node's children below it, or removes the deeper rows that follow it.
 */
package com.telvavo.sxgsz;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

public class TreeViewAdapter extends ArrayAdapter<TreeElementBean> {

	public TreeViewAdapter(Context context, int resource, ArrayList<TreeElementBean> nodeList) {
		super(context, resource, R.id.text);
		for (TreeElementBean node : nodeList) {
			if (!node.hasParent)
				add(node);
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = super.getView(position, convertView, parent);
		TextView text = (TextView) view.findViewById(R.id.text);
		text.setTextSize(TypedValue.COMPLEX_UNIT_PX, MathStatic.WordPx);
		// The indent grows with depth, so a level 2 row is padded by twice the text size.
		view.setPadding(MathStatic.WordPx * getItem(position).level, 0, 0, 0);
		return view;
	}

	// 展开或收起 position 处的行
	public static void onClick(int position, ArrayList<TreeElementBean> nodeList, TreeViewAdapter adapter) {
		TreeElementBean node = adapter.getItem(position);
		if (!node.hasChild)
			return;
		if (node.expanded) {
			node.expanded = false;
			// Descendants follow their ancestor at greater levels, so removing rows until one has
			// an equal or lower level closes the whole subtree, grandchildren included.
			while (position + 1 < adapter.getCount()
					&& adapter.getItem(position + 1).level > node.level)
				adapter.remove(adapter.getItem(position + 1));
		} else {
			node.expanded = true;
			for (TreeElementBean child : nodeList) {
				if (child.parentId.equals(node.id)) {
					child.expanded = false;
					// Each child is inserted at position + 1, ahead of the ones inserted before
					// it, so the rows come out in reverse node-list order. Children start
					// collapsed because their own children are not inserted.
					adapter.insert(child, position + 1);
				}
			}
		}
	}

	// 把 rootPath 下的文件夹和文件加为节点
	public static void getTreeNodes(ArrayList<TreeElementBean> nodeList, String rootPath) {
		addFiles(nodeList, new File(rootPath), "00", 0);
	}

	private static void addFiles(ArrayList<TreeElementBean> nodeList, File dir, String parentId, int level) {
		File[] files = dir.listFiles();
		// listFiles returns null when the path is not a readable directory, so such a root yields
		// no nodes.
		if (files == null)
			return;
		Arrays.sort(files);
		// 顶层按名称顺序显示; 子项在 onClick 中逐个插到父行之下, 故倒序加入
		if (level > 0)
			Collections.reverse(Arrays.asList(files));
		for (File f : files) {
			nodeList.add(new TreeElementBean(f.getPath(), f.getName(), level > 0,
					f.isDirectory(), parentId, level, false));
			if (f.isDirectory())
				addFiles(nodeList, f, f.getPath(), level + 1);
		}
	}
}
