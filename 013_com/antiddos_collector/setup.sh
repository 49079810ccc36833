#!/bin/bash
# Prepares this machine for the collector, whose install and working folder this is (README, "Start the
# collector"): makes the key store and trust stores that cert/collectorCertInfo.properties guards (one
# self-signed key of this machine, 127.0.0.1, trusted by the collector's trust store and by the trust store
# of the syslog servers it forwards to, cert/third_truststore; its certificate cert/collector.cer), runs the
# install folder's setup (../setup.sh: the stand-in of the data-protection library, stubs/kmc, in
# 013_com/bin/lib and its settings, and the web application's stores, which trust cert/collector.cer), has
# the collector's trust store trust the web application's certificate, and creates the database "collector" (empty, then sql/collector.sql) with the
# account that conf/db.conf names, on the MariaDB of this machine. The database account and the collector's
# key and trust store have the password $PASS, the two third-party trust stores (the collector's and the web
# application's) $THIRD_PASS. It writes the passwords it sets here
# encrypted into cert/collectorCertInfo.properties and conf/db.conf, whose shipped values are placeholders:
# kmc-encrypt (stubs/kmc) encrypts them under this machine's keys in ../bin/etc/config/sdp, which it makes
# on first use. The two password files are thus changed by each run.
set -euo pipefail
cd "$(dirname "$0")"
PASS=collector
# The third-party trust stores' password: the web application hands its store to the collector as
# cert/third_truststore, so both have it. The syslog servers' page (ServerSyslogServerAction) takes a TCP
# server's certificate into the web application's store with the store's password typed on it, which must be
# 6 to 64 characters with a letter, a digit and one of =-_!@#%/*^:,.+}{ (and none other).
THIRD_PASS=third-store1
if [ ! -f cert/collector_keystore ]; then
  keytool -genkeypair -alias collector -keyalg RSA -keysize 2048 -validity 3650 -dname CN=127.0.0.1 \
    -ext san=ip:127.0.0.1 -keystore cert/collector_keystore -storepass "$PASS" -keypass "$PASS" -noprompt
  keytool -exportcert -alias collector -keystore cert/collector_keystore -storepass "$PASS" -file cert/collector.cer
  rm -f cert/collector_truststore
  keytool -importcert -alias collector -file cert/collector.cer -keystore cert/collector_truststore \
    -storepass "$PASS" -noprompt
fi
# its certificate, public: for the web application's trust store (which ../setup.sh makes) and the one below
keytool -exportcert -rfc -alias collector -keystore cert/collector_keystore -storepass "$PASS" -file cert/collector.cer
# The trust store of the syslog servers that the collector forwards to over TLS (TcpSysLogClientUtil):
# this machine's certificate, so that a syslog server here presenting the collector's key is trusted; made
# anew where it does not open with $THIRD_PASS.
if ! keytool -list -keystore cert/third_truststore -storepass "$THIRD_PASS" >/dev/null 2>&1; then
  rm -f cert/third_truststore
  keytool -importcert -alias syslog -file cert/collector.cer -keystore cert/third_truststore \
    -storepass "$THIRD_PASS" -noprompt
fi
# the install folder's part: the data-protection library and its settings, and the web application's stores,
# its third-party trust store with $THIRD_PASS (made anew where it does not open with it): the web application
# hands that store to the collector as cert/third_truststore, which the collector opens with the same password
bash ../setup.sh "$THIRD_PASS"
SDP=../bin/etc/config/sdp
# encrypted KEYS [TEXT]: TEXT ($PASS by default) encrypted under the key pair KEYS (kmc_store or init_store), as
# upper-case hex
encrypted() { printf '%s' "${2:-$PASS}" | ../bin/kmc-encrypt "$SDP/$1.key" "$SDP/$1_bak.key"; }
# set_value FILE NAME VALUE: the line NAME=... of FILE becomes NAME=VALUE
set_value() { sed -i "s/^${2//./\\.}=.*/$2=$3/" "$1"; }
# The collector reads the store passwords with its init keys (Main, FileTransServiceImpl) and the
# database password with its own keys (DBConnPool, which falls back to the init keys).
set_value cert/collectorCertInfo.properties keystore.collector.password "$(encrypted init_store)"
set_value cert/collectorCertInfo.properties truststore.collector.password "$(encrypted init_store)"
set_value cert/collectorCertInfo.properties truststore.third.password "$(encrypted init_store "$THIRD_PASS")"
set_value conf/db.conf DB_PassWord "$(encrypted kmc_store)"
# The collector and the web application call each other over RMI with TLS that checks both sides: the
# web application's certificate (../Runtime/LegoRuntime/cert/mc.cer, made by ../setup.sh) in the
# collector's trust store.
keytool -delete -alias mc -keystore cert/collector_truststore -storepass "$PASS" >/dev/null 2>&1 || true
keytool -importcert -alias mc -file ../Runtime/LegoRuntime/cert/mc.cer -keystore cert/collector_truststore \
  -storepass "$PASS" -noprompt
# The web application's third-party trust store trusts this machine's certificate too, as the collector's own.
keytool -delete -alias syslog -keystore ../Runtime/LegoRuntime/cert/third_truststore -storepass "$THIRD_PASS" \
  >/dev/null 2>&1 || true
keytool -importcert -alias syslog -file cert/collector.cer -keystore ../Runtime/LegoRuntime/cert/third_truststore \
  -storepass "$THIRD_PASS" -noprompt
# the folder of the capture files (PcapUtil.getPcapFileDirectory), which the collector writes into but does not make
mkdir -p pcap
mysql -uroot <<SQL
DROP DATABASE IF EXISTS collector;
CREATE DATABASE collector;
CREATE USER IF NOT EXISTS 'collector'@'127.0.0.1' IDENTIFIED BY '$PASS';
CREATE USER IF NOT EXISTS 'collector'@'localhost' IDENTIFIED BY '$PASS';
GRANT ALL ON collector.* TO 'collector'@'127.0.0.1';
GRANT ALL ON collector.* TO 'collector'@'localhost';
SQL
mysql -uroot collector < sql/collector.sql
