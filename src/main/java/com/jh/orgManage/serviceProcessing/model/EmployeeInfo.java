/*
 * Immutable employee name; it is Serializable so a list of them fits in a saved Bundle.
 */
package com.jh.orgManage.serviceProcessing.model;

import java.io.Serializable;

/** An employee as the pages show it. */
public class EmployeeInfo implements Serializable {
	private final String name;

	public EmployeeInfo(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
