#!/bin/bash
# Prepares this machine for the collector, whose install and working folder this is (README, "Start the
# collector"): builds the stand-in of the data-protection library (stubs/kmc) into 013_com/bin/lib,
# makes the key store and trust store that cert/collectorCertInfo.properties guards (one self-signed
# key of this machine, 127.0.0.1), and creates the database "collector" (empty, then sql/collector.sql)
# with the account that conf/db.conf names, on the MariaDB of this machine.
set -euo pipefail
cd "$(dirname "$0")"
bash ../../stubs/kmc/build.sh
if [ ! -f cert/collector_keystore ]; then
  keytool -genkeypair -alias collector -keyalg RSA -keysize 2048 -validity 3650 -dname CN=127.0.0.1 \
    -ext san=ip:127.0.0.1 -keystore cert/collector_keystore -storepass collector -keypass collector -noprompt
  keytool -exportcert -alias collector -keystore cert/collector_keystore -storepass collector -file cert/collector.cer
  rm -f cert/collector_truststore
  keytool -importcert -alias collector -file cert/collector.cer -keystore cert/collector_truststore \
    -storepass collector -noprompt
  rm cert/collector.cer
fi
mysql -uroot <<'SQL'
DROP DATABASE IF EXISTS collector;
CREATE DATABASE collector;
CREATE USER IF NOT EXISTS 'collector'@'127.0.0.1' IDENTIFIED BY 'collector';
CREATE USER IF NOT EXISTS 'collector'@'localhost' IDENTIFIED BY 'collector';
GRANT ALL ON collector.* TO 'collector'@'127.0.0.1';
GRANT ALL ON collector.* TO 'collector'@'localhost';
SQL
mysql -uroot collector < sql/collector.sql
