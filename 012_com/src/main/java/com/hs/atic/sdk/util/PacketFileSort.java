/*
 * Orders PacketFileForm rows by one column chosen at run time, for the sort argument of
 * IPacketFileService.listPacketFile. setSortField picks the column and setSortType the direction,
 * and both are read on every compare call, so set them before sorting. compare matches sortField
 * against a fixed list of property names, compares that property of the two rows, then flips the
 * sign for descending order.
 */
package com.hs.atic.sdk.util;

import com.hs.atic.sdk.bis.form.PacketFileForm;

import java.io.Serializable;
import java.util.Comparator;

public class PacketFileSort<T> implements Comparator<T>, Serializable{
	
	private static final long serialVersionUID = -5412952575451383466L;
	
	private static final String SORT_DESC = "desc";

	private String sortField;

	private String sortType;

	@Override
	public int compare(T o1, T o2) {
		// This -1 stays the result when either argument is not a PacketFileForm; rows with a null
		// or unknown sortField compare as equal.
		int ret = -1;
		if (o1 instanceof PacketFileForm && o2 instanceof PacketFileForm) {
			PacketFileForm src = (PacketFileForm) o1;
			PacketFileForm des = (PacketFileForm) o2;
			ret = 0;
			
			if("fileName".equals(sortField)){
				ret = src.getFileName().compareTo( des.getFileName());
			}else if( "pcapId".equals(sortField) ){
				ret = src.getPcapId().compareTo( des.getPcapId() );
			}else if( "pcapType".equals(sortField) ){
				// pcapType is turned into text before comparing, so rows are ordered by
				// characters: if the values are numbers, 10 sorts before 9 because '1' is less
				// than '9'.
				ret = String.valueOf(src.getPcapType()).compareTo( String.valueOf(des.getPcapType() ));
			}else if( "status".equals(sortField) ){
				ret = src.getStatus().compareTo( des.getStatus() );
			}else if( "pcapNumber".equals(sortField) ){
				ret = src.getPcapNumber().compareTo( des.getPcapNumber() );
			}else if( "fileSize".equals(sortField) ){
				ret = src.getFileSize().compareTo( des.getFileSize() );
			}else if( "startTime".equals(sortField) ){
				ret = src.getStartTime().compareTo( des.getStartTime() );
			}else if( "attackType".equals(sortField) ){
				ret = src.getAttackType().compareTo( des.getAttackType() );
			}
			else if("zoneIp".equals(sortField)){
				ret = src.getZoneIp().compareTo(des.getZoneIp());
			} else if ("deviceName".equals(sortField)) {
				ret = src.getDeviceName().compareTo(des.getDeviceName());
			}

			// Only the exact lowercase "desc" reverses the order; null, "DESC" or "asc" leave it
			// ascending. Example: fileSize 100 against 200 gives a negative result, negated here
			// to a positive one so 200 comes first.
			if(SORT_DESC.equals(sortType)){
				ret = -ret;
			}
		}
		return ret;
	}

	public String getSortField() {
		return sortField;
	}

	public void setSortField(String sortField) {
		this.sortField = sortField;
	}

	public String getSortType() {
		return sortType;
	}

	public void setSortType(String sortType) {
		this.sortType = sortType;
	}
	

}
