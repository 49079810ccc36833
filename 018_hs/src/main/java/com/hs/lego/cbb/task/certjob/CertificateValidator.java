/*
 * Checks a single certificate file: the entry's path is read with an X.509 CertificateFactory and
 * the parsed certificate goes to the shared date checks, while file and parse errors are logged
 * instead of thrown.
 */
package com.hs.lego.cbb.task.certjob;

import com.hs.lego.cbb.validity.CertificateValidity;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;

/**
 * 单个证书校验类
 */
public class CertificateValidator extends AbstractCertificateValidator
{

    @Override
    public void validateCertificate(CertificateValidity next)
    {
        String jksPath = next.getPath();
        // A missing path is logged and skipped, so the remaining entries still get checked.
        if (!certificateExists(jksPath))
        {
            logger.error("The certificate " + next.getName() + "does not exist.");
            return;
        }

        InputStream in = null;
        try
        {
            in = new FileInputStream(next.getPath());
            CertificateFactory cf = CertificateFactory.getInstance("X.509");
            // generateCertificate reads only the first certificate in the stream, so later
            // certificates in the same file are not checked.
            Certificate cert = cf.generateCertificate(in);
            
            checkCertificateValidity(cert, next);
        }
        catch (FileNotFoundException e)
        {
            logger.error("file not found exception");
        }
        catch (CertificateException e)
        {
            logger.error("validateCertificate Certificate get error.");
        }
        finally
        {
            if (in != null)
            {
                try
                {
                    in.close();
                }
                catch (IOException e)
                {
                    logger.error("validateCertificate IOException error");
                }
            }
        }
    }

}
