/*
 * Checks every certificate stored in a JKS keystore file. The keystore is loaded from the entry's
 * path with its password, then each alias is enumerated and its certificate goes to the shared
 * date checks under the entry's name, so faults from different aliases of one keystore carry the
 * same name.
 */
package com.hs.lego.cbb.task.certjob;

import com.hs.lego.cbb.validity.CertificateValidity;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.util.Enumeration;

/**
 * JKS证书校验类
 */
public class KeyStoreCertificateValidator extends AbstractCertificateValidator
{
    
    @Override
    public void validateCertificate(CertificateValidity next)
    {
        // A null password loads the keystore without checking its integrity.
        String keystorekey = next.getKeyStorePass();
        String jksPath = next.getPath();
        
        if (!certificateExists(jksPath))
        {
            logger.error("The certificate " + next.getName() + "does not exist.");
            return;
        }
        
        InputStream in = null;
        try
        {
            in = new FileInputStream(jksPath);
            KeyStore ks = KeyStore.getInstance("JKS");
            // Loading throws IOException on a wrong password or bad keystore data, and the
            // IOException handler below only logs it.
            ks.load(in, keystorekey == null ? null : keystorekey.toCharArray());
            
            Enumeration<String> als = ks.aliases();
            // Aliases cover both key entries and trusted-certificate entries, so one keystore can
            // raise several faults.
            while (als.hasMoreElements())
            {
                Certificate cert = ks.getCertificate(als.nextElement());
                checkCertificateValidity(cert, next);     
            }
        }
        catch (FileNotFoundException e)
        {
            logger.error("validateCertificate file not found exception");
        }
        catch (KeyStoreException e)
        {
            logger.error("validateCertificate KeyStore error.");
        }
        catch (NoSuchAlgorithmException e)
        {
            logger.error("validateCertificate algorithm error.");
        }
        catch (CertificateException e)
        {
            logger.error("validateCertificate Certificate error.");
        }
        catch (IOException e)
        {
            // FileNotFoundException is a subclass of IOException, so its handler has to stay above
            // this one to keep its own message.
            logger.error("validateCertificate IOException error.");
        }
        finally
        {
            if (null != in)
            {
                try
                {
                    in.close();
                }
                catch (IOException e)
                {
                    logger.error("validateCertificate stream close error.");
                }
            }
        }
    }
  
}
