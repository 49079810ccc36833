package com.hs.atic.util;

import java.util.ArrayList;
import java.util.List;

/**
 * Plain holder for one mask option; both fields start null and are only filled by the setters or
 * by getMaskCombList.
 */
public class MaskCombClass {

	private String name;
	
	private String value;
	
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
	
	/**
	 * Returns a new mutable ArrayList each time, so a caller may reorder or edit it without
	 * affecting later calls; prefixes below 8 are not offered.
	 */
	public static List<MaskCombClass> getMaskCombList() {
		MaskCombClass mask1 = new MaskCombClass();
		MaskCombClass mask2 = new MaskCombClass();
		MaskCombClass mask3 = new MaskCombClass();
		MaskCombClass mask4 = new MaskCombClass();
		MaskCombClass mask5 = new MaskCombClass();
		MaskCombClass mask6 = new MaskCombClass();
		MaskCombClass mask7 = new MaskCombClass();
		MaskCombClass mask8 = new MaskCombClass();
		MaskCombClass mask9 = new MaskCombClass();
		MaskCombClass mask10 = new MaskCombClass();
		MaskCombClass mask11 = new MaskCombClass();
		MaskCombClass mask12 = new MaskCombClass();
		MaskCombClass mask13 = new MaskCombClass();
		MaskCombClass mask14 = new MaskCombClass();
		MaskCombClass mask15 = new MaskCombClass();
		MaskCombClass mask16 = new MaskCombClass();
		MaskCombClass mask17 = new MaskCombClass();
		MaskCombClass mask18 = new MaskCombClass();
		MaskCombClass mask19 = new MaskCombClass();
		MaskCombClass mask20 = new MaskCombClass();
		MaskCombClass mask21 = new MaskCombClass();
		MaskCombClass mask22 = new MaskCombClass();
		MaskCombClass mask23 = new MaskCombClass();
		MaskCombClass mask24 = new MaskCombClass();
		MaskCombClass mask25 = new MaskCombClass();
		mask1.setName("255.255.255.255(32)");
		mask1.setValue("255.255.255.255");
		mask2.setName("255.255.255.254(31)");
		mask2.setValue("255.255.255.254");
		mask3.setName("255.255.255.252(30)");
		mask3.setValue("255.255.255.252");
		mask4.setName("255.255.255.248(29)");
		mask4.setValue("255.255.255.248");
		mask5.setName("255.255.255.240(28)");
		mask5.setValue("255.255.255.240");
		mask6.setName("255.255.255.224(27)");
		mask6.setValue("255.255.255.224");
		mask7.setName("255.255.255.192(26)");
		mask7.setValue("255.255.255.192");
		mask8.setName("255.255.255.128(25)");
		mask8.setValue("255.255.255.128");
		mask9.setName("255.255.255.0(24)");
		mask9.setValue("255.255.255.0");
		mask10.setName("255.255.254.0(23)");
		mask10.setValue("255.255.254.0");
		mask11.setName("255.255.252.0(22)");
		mask11.setValue("255.255.252.0");
		mask12.setName("255.255.248.0(21)");
		mask12.setValue("255.255.248.0");
		mask13.setName("255.255.240.0(20)");
		mask13.setValue("255.255.240.0");
		mask14.setName("255.255.224.0(19)");
		mask14.setValue("255.255.224.0");
		mask15.setName("255.255.192.0(18)");
		mask15.setValue("255.255.192.0");
		mask16.setName("255.255.128.0(17)");
		mask16.setValue("255.255.128.0");
		mask17.setName("255.255.0.0(16)");
		mask17.setValue("255.255.0.0");
		mask18.setName("255.254.0.0(15)");
		mask18.setValue("255.254.0.0");
		mask19.setName("255.252.0.0(14)");
		mask19.setValue("255.252.0.0");
		mask20.setName("255.248.0.0(13)");
		mask20.setValue("255.248.0.0");
		mask21.setName("255.240.0.0(12)");
		mask21.setValue("255.240.0.0");
		mask22.setName("255.224.0.0(11)");
		mask22.setValue("255.224.0.0");
		mask23.setName("255.192.0.0(10)");
		mask23.setValue("255.192.0.0");
		mask24.setName("255.128.0.0(9)");
		mask24.setValue("255.128.0.0");
		mask25.setName("255.0.0.0(8)");
		mask25.setValue("255.0.0.0");
		// Insertion order sets list order, so index i holds prefix 32 - i: index 0 is the /32 mask
		// and index 24 is the /8 mask.
		List<MaskCombClass> maskList = new ArrayList<MaskCombClass>();
		maskList.add(mask1);
		maskList.add(mask2);
		maskList.add(mask3);
		maskList.add(mask4);
		maskList.add(mask5);
		maskList.add(mask6);
		maskList.add(mask7);
		maskList.add(mask8);
		maskList.add(mask9);
		maskList.add(mask10);
		maskList.add(mask11);
		maskList.add(mask12);
		maskList.add(mask13);
		maskList.add(mask14);
		maskList.add(mask15);
		maskList.add(mask16);
		maskList.add(mask17);
		maskList.add(mask18);
		maskList.add(mask19);
		maskList.add(mask20);
		maskList.add(mask21);
		maskList.add(mask22);
		maskList.add(mask23);
		maskList.add(mask24);
		maskList.add(mask25);
		return maskList;
	}
}
