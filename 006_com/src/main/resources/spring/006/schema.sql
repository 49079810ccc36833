-- 006_com: the tables that only its native SQL uses (ReportConfigDAO), created at the start when missing.
CREATE TABLE IF NOT EXISTS t_atic_report_config (
  pkid BIGINT NOT NULL AUTO_INCREMENT,
  report_var VARCHAR(255) NOT NULL,
  report_value VARCHAR(2048),
  PRIMARY KEY (pkid)
);
