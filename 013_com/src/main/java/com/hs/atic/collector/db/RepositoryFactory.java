/*
 * Holds one RepositoryFactory, created eagerly as a DefaultRepositoryFactory, and declares the
 * lookup of a repository by object type.
 */
package com.hs.atic.collector.db;

/**
 * 仓库工厂
 *
 */
public abstract class RepositoryFactory {
    
    private static RepositoryFactory instance = new DefaultRepositoryFactory();
    
    public static RepositoryFactory getInstance()
    {
        
        return instance;
        
    }
    
    public abstract Repository getRepository(String objType);
    
}
