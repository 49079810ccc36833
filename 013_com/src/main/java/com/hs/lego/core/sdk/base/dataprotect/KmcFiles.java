/*
 * Holds the five file paths that KmcManager passes to wsecInitialize: key store, its backup,
 * configuration, its backup and log configuration. equals and hashCode compare all five values,
 * and KmcManager.doBeforeUse relies on equals to decide whether the native key store must be
 * reopened. The object is mutable and handed over by reference, so changing a field through a
 * setter after it was used also changes the copy KmcManager recorded as current.
 */
package com.hs.lego.core.sdk.base.dataprotect;

public class KmcFiles
{
    private String keyStoreFile;

    private String keyStoreBakFile;

    private String kmcCfgFile;

    private String kmcCfgBakFile;

    private String logConfigFile;

    /**
     * 取得 keyStoreFile
     * @return keyStoreFile
     */
    public String getKeyStoreFile()
    {
        return keyStoreFile;
    }

    /**
     * 设置 keyStoreFile
     * @param keyStoreFile
     */
    public void setKeyStoreFile(String keyStoreFile)
    {
        this.keyStoreFile = keyStoreFile;
    }

    /**
     * 取得 keyStoreBakFile
     * @return keyStoreBakFile
     */
    public String getKeyStoreBakFile()
    {
        return keyStoreBakFile;
    }

    /**
     * 设置 keyStoreBakFile
     * @param keyStoreBakFile
     */
    public void setKeyStoreBakFile(String keyStoreBakFile)
    {
        this.keyStoreBakFile = keyStoreBakFile;
    }

    /**
     * 取得 kmcCfgFile
     * @return kmcCfgFile
     */
    public String getKmcCfgFile()
    {
        return kmcCfgFile;
    }

    /**
     * 设置 kmcCfgFile
     * @param kmcCfgFile
     */
    public void setKmcCfgFile(String kmcCfgFile)
    {
        this.kmcCfgFile = kmcCfgFile;
    }

    /**
     * 取得 kmcCfgBakFile
     * @return kmcCfgBakFile
     */
    public String getKmcCfgBakFile()
    {
        return kmcCfgBakFile;
    }

    /**
     * 设置 kmcCfgBakFile
     * @param kmcCfgBakFile
     */
    public void setKmcCfgBakFile(String kmcCfgBakFile)
    {
        this.kmcCfgBakFile = kmcCfgBakFile;
    }

    /**
     * 取得 logConfigFile
     * @return logConfigFile
     */
    public String getLogConfigFile()
    {
        return logConfigFile;
    }

    /**
     * 设置 logConfigFile
     * @param logConfigFile
     */
    public void setLogConfigFile(String logConfigFile)
    {
        this.logConfigFile = logConfigFile;
    }

    /**
     * Uses the standard 31-multiplier combination over all five fields, with 0 for a null field.
     * Example: with every field null the steps give 31, 961, 29791, 923521 and 28629151, which is
     * 31^5.
     */
    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((keyStoreBakFile == null) ? 0 : keyStoreBakFile.hashCode());
        result = prime * result + ((keyStoreFile == null) ? 0 : keyStoreFile.hashCode());
        result = prime * result + ((kmcCfgBakFile == null) ? 0 : kmcCfgBakFile.hashCode());
        result = prime * result + ((kmcCfgFile == null) ? 0 : kmcCfgFile.hashCode());
        result = prime * result + ((logConfigFile == null) ? 0 : logConfigFile.hashCode());
        return result;
    }

    /**
     * The getClass() check makes an instance of a subclass never equal to a KmcFiles.
     */
    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (obj == null)
        {
            return false;
        }
        if (getClass() != obj.getClass())
        {
            return false;
        }
        KmcFiles other = (KmcFiles) obj;
        // Each field is compared null-safely: two nulls match, and null against a value does not;
        // the first difference ends the comparison.
        if (keyStoreBakFile == null)
        {
            if (other.keyStoreBakFile != null)
            {
                return false;
            }
        }
        else if (!keyStoreBakFile.equals(other.keyStoreBakFile))
        {
            return false;
        }
        if (keyStoreFile == null)
        {
            if (other.keyStoreFile != null)
            {
                return false;
            }
        }
        else if (!keyStoreFile.equals(other.keyStoreFile))
        {
            return false;
        }
        if (kmcCfgBakFile == null)
        {
            if (other.kmcCfgBakFile != null)
            {
                return false;
            }
        }
        else if (!kmcCfgBakFile.equals(other.kmcCfgBakFile))
        {
            return false;
        }
        if (kmcCfgFile == null)
        {
            if (other.kmcCfgFile != null)
            {
                return false;
            }
        }
        else if (!kmcCfgFile.equals(other.kmcCfgFile))
        {
            return false;
        }
        if (logConfigFile == null)
        {
            if (other.logConfigFile != null)
            {
                return false;
            }
        }
        else if (!logConfigFile.equals(other.logConfigFile))
        {
            return false;
        }
        // Reached only when all five paths are equal or both null, which matches the fields
        // hashCode uses.
        return true;
    }

}
