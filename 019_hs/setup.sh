#!/bin/bash
# Prepares this machine for the HA service, whose working folder this is (README, "Start the HA service"):
# makes the key store and trust store that the service reads from its working folder when it calls the
# web application's switch-over service over RMI/TLS (ha_keystore, ha_truststore: one self-signed key of
# this machine, 127.0.0.1, trusted by the trust store), with passwords made here at random and written
# into config/keystore.properties; and the MariaDB account that the database monitor signs in with
# (config/config.txt: database.username, database.password, a new random password each run), allowed to
# read the web application's database "lego", the collector's database "collector" and the replica
# state. The two config files are thus changed by each run. Run it as root (MariaDB's root).
# It also gives the loopback interface the addresses of the pair on this machine (README), 127.0.0.21 and
# 127.0.0.22: the kernel answers them anyway, but the heartbeat counts its local address as up only where
# an interface has it.
set -euo pipefail
cd "$(dirname "$0")"
random() { head -c 24 /dev/urandom | base64 | tr -dc 'A-Za-z0-9'; }
# set_value FILE NAME VALUE: the line NAME=... of FILE becomes NAME=VALUE
set_value() { sed -i "s/^${2//./\\.}=.*/$2=$3/" "$1"; }
command -v ip >/dev/null || { apt-get update -q && apt-get install -y -q iproute2; }
for ip in 127.0.0.21 127.0.0.22; do
  ip -4 addr show dev lo | grep -q "inet $ip/" || ip addr add "$ip/32" dev lo || echo "setup.sh: could not add $ip to lo" >&2
done
STORE_PASS=$(random)
rm -f ha_keystore ha_truststore ha.cer
keytool -genkeypair -alias ha -keyalg RSA -keysize 2048 -validity 3650 -dname CN=127.0.0.1 \
  -ext san=ip:127.0.0.1 -keystore ha_keystore -storepass "$STORE_PASS" -keypass "$STORE_PASS" -noprompt
keytool -exportcert -alias ha -keystore ha_keystore -storepass "$STORE_PASS" -file ha.cer
keytool -importcert -alias ha -file ha.cer -keystore ha_truststore -storepass "$STORE_PASS" -noprompt
rm ha.cer
set_value config/keystore.properties keystore.ha.password "$STORE_PASS"
set_value config/keystore.properties truststore.ha.password "$STORE_PASS"
DB_PASS=$(random)
mysql -uroot <<SQL
CREATE USER IF NOT EXISTS 'ha'@'127.0.0.1';
CREATE USER IF NOT EXISTS 'ha'@'localhost';
ALTER USER 'ha'@'127.0.0.1' IDENTIFIED BY '$DB_PASS';
ALTER USER 'ha'@'localhost' IDENTIFIED BY '$DB_PASS';
GRANT SELECT ON lego.* TO 'ha'@'127.0.0.1', 'ha'@'localhost';
GRANT SELECT ON collector.* TO 'ha'@'127.0.0.1', 'ha'@'localhost';
GRANT SLAVE MONITOR ON *.* TO 'ha'@'127.0.0.1', 'ha'@'localhost';
SQL
set_value config/config.txt database.username ha
set_value config/config.txt database.password "$DB_PASS"
