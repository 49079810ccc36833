-- The web application's database and its user on this machine's MariaDB, as config/web.properties names
-- them (run once as MariaDB's root: mysql < 001_com/config/create-database.sql). The tables are created
-- by the application at its start.
CREATE DATABASE IF NOT EXISTS lego DEFAULT CHARACTER SET utf8mb4;
CREATE USER IF NOT EXISTS 'security'@'localhost' IDENTIFIED BY 'security';
CREATE USER IF NOT EXISTS 'security'@'127.0.0.1' IDENTIFIED BY 'security';
-- (lego, the name the code gives the database, and the databases named security... that tests may take:
-- WebApp's web.db)
GRANT ALL PRIVILEGES ON `lego`.* TO 'security'@'localhost';
GRANT ALL PRIVILEGES ON `lego`.* TO 'security'@'127.0.0.1';
GRANT ALL PRIVILEGES ON `security%`.* TO 'security'@'localhost';
GRANT ALL PRIVILEGES ON `security%`.* TO 'security'@'127.0.0.1';
FLUSH PRIVILEGES;
