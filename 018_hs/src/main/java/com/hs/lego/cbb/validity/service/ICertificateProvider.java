/*
 * Supplies certificate validity records, with key stores and single certificates listed
 * separately.
 */
package com.hs.lego.cbb.validity.service;

import com.hs.lego.cbb.validity.CertificateValidity;

import java.util.List;

public interface ICertificateProvider {
	
	List<CertificateValidity> getKeyStores();
	
	List<CertificateValidity> getCertificates();

}
