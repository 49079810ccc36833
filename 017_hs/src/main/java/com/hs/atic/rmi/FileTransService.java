package com.hs.atic.rmi;

import com.hs.atic.collector.entity.CertInfoEntity;

import java.io.IOException;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.List;

/**
 * 文件转输服务接口
 */
public interface FileTransService extends Remote {

    /**
     * 
     * 获取文件信息
     *
     *
     * @param fileName fileName
     * @return byte[] 
     * @throws IOException IOException
     */
    public byte[] getFile(String fileName) throws IOException;
    

    
    /**
     * 
     * 保存文件信息
     *
     *
     * @param file
     * @return boolean
     * @throws IOException IOException
     */
    public boolean saveFile(byte[] file) throws IOException;

    /**
     * Unlike the file methods this declares only RemoteException, so callers need not handle a
     * plain IOException.
     */
    List<CertInfoEntity> getCertInfos() throws RemoteException;
}
