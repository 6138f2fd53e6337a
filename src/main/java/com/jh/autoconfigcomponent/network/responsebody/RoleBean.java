/*
 * Plain data holder for one role: a selection flag, a user type and a store id, each with a getter
 * and setter, defaulting to false, 0 and null.
 */
package com.jh.autoconfigcomponent.network.responsebody;

/** One role of the user, with the store it belongs to. */
public class RoleBean {
	private boolean isSelect;
	private int userType;
	private String storeId;

	public boolean isSelect() {
		return isSelect;
	}

	public void setSelect(boolean select) {
		isSelect = select;
	}

	public int getUserType() {
		return userType;
	}

	public void setUserType(int userType) {
		this.userType = userType;
	}

	public String getStoreId() {
		return storeId;
	}

	public void setStoreId(String storeId) {
		this.storeId = storeId;
	}
}
