/*
 * Pairs a pack number with its visibility string. parsePack_List numbers the entries from 1, and
 * Pack.setVisible switches mVisible to "true".
 */
package com.velsavio.ratfishing_gles2.data;

public class Pack_Object {
	public int pack_num;
	public String mVisible;
	
	public Pack_Object(int pack_num,String mVisible){
		this.pack_num=pack_num ;
		this.mVisible=mVisible;
	}
	
	public int getPack_num() {
		return pack_num;
	}
	public void setPack_num(int pack_num) {
		this.pack_num = pack_num;
	}
	public String getmVisible() {
		return mVisible;
	}
	public void setmVisible(String mVisible) {
		this.mVisible = mVisible;
	}
	

}
