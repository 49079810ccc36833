-- 014_com: the tables that only its native SQL uses (DiscoveryServiceImpl.getLocation), created at the start when missing.
CREATE TABLE IF NOT EXISTS T_locationinfo (
  location VARCHAR(255) NOT NULL,
  PRIMARY KEY (location)
);
