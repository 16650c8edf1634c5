/*
 * Holds one outline row. Its id and parent id link it to its parent, level sets its indent, and
 * expanded records whether its children are shown.
 */
package com.telvavo.sxgsz;

// 大纲的一个节点
public class TreeElementBean {
	String id;
	String title;
	boolean hasParent;
	boolean hasChild;
	String parentId;
	int level;
	boolean expanded;

	public TreeElementBean(String id, String title, boolean hasParent,
			boolean hasChild, String parentId, int level, boolean expanded) {
		this.id = id;
		this.title = title;
		this.hasParent = hasParent;
		this.hasChild = hasChild;
		this.parentId = parentId;
		this.level = level;
		this.expanded = expanded;
	}

	/**
	 * ArrayAdapter shows each item's toString, so the row text is the title.
	 */
	@Override
	public String toString() {
		return title;
	}
}
