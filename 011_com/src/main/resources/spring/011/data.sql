-- The system values that the log hold time page saves (atic_system_conf, whose saves update the row of
-- a name): a row each where none stands yet, with the value the code takes while it is missing.
INSERT INTO atic_system_conf (SYS_VAR, SYS_VALUE) SELECT 'pageSize', '10' FROM DUAL WHERE NOT EXISTS (SELECT 1 FROM atic_system_conf WHERE SYS_VAR = 'pageSize');
INSERT INTO atic_system_conf (SYS_VAR, SYS_VALUE) SELECT 'notifyTime', '600' FROM DUAL WHERE NOT EXISTS (SELECT 1 FROM atic_system_conf WHERE SYS_VAR = 'notifyTime');
INSERT INTO atic_system_conf (SYS_VAR, SYS_VALUE) SELECT 'unblockTime', '30' FROM DUAL WHERE NOT EXISTS (SELECT 1 FROM atic_system_conf WHERE SYS_VAR = 'unblockTime');
INSERT INTO atic_system_conf (SYS_VAR, SYS_VALUE) SELECT 'whiteTime', '30' FROM DUAL WHERE NOT EXISTS (SELECT 1 FROM atic_system_conf WHERE SYS_VAR = 'whiteTime');
INSERT INTO atic_system_conf (SYS_VAR, SYS_VALUE) SELECT 'packetFile', '90' FROM DUAL WHERE NOT EXISTS (SELECT 1 FROM atic_system_conf WHERE SYS_VAR = 'packetFile');
-- The log hold times (t_atic_log_hold_time, one row, which the page updates): the values the code takes
-- while the row is missing (SystemUtil.getLogHoldTime), where no row stands yet.
INSERT INTO t_atic_log_hold_time (hold_time, tactics_log_time, hold_original, hold_hour, hold_day, day_report_time, week_report_time, month_report_time, year_report_time, divert_delay_time, page_size_num, dev_syslog_time) SELECT 1, 90, 90, 12, 1, 60, 6, 1, 5, 300, 10, 90 FROM DUAL WHERE NOT EXISTS (SELECT 1 FROM t_atic_log_hold_time);
-- The server that the signature libraries are downloaded from (secDownHttpUrl, secDownHttpPort of the
-- library sync, which no page writes): this machine's signature server stand-in (SignatureServerStandIn,
-- README), as the install writes it, where no row stands yet.
INSERT INTO atic_system_conf (SYS_VAR, SYS_VALUE) SELECT 'secDownHttpUrl', '127.0.0.1' FROM DUAL WHERE NOT EXISTS (SELECT 1 FROM atic_system_conf WHERE SYS_VAR = 'secDownHttpUrl');
INSERT INTO atic_system_conf (SYS_VAR, SYS_VALUE) SELECT 'secDownHttpPort', '18090' FROM DUAL WHERE NOT EXISTS (SELECT 1 FROM atic_system_conf WHERE SYS_VAR = 'secDownHttpPort');
-- The feedback server that the black lists and IP reputation hits are sent to (007's SCPFeedBackThread,
-- https://<scpFeedbackServerIP>:<scpFeedbackServerPort>/dfs/authorizationFeedback), which no page writes:
-- this machine, the port of its stand-in (standin.ScpFeedbackStandIn), where no row stands yet.
INSERT INTO atic_system_conf (SYS_VAR, SYS_VALUE) SELECT 'scpFeedbackServerIP', '127.0.0.1' FROM DUAL WHERE NOT EXISTS (SELECT 1 FROM atic_system_conf WHERE SYS_VAR = 'scpFeedbackServerIP');
INSERT INTO atic_system_conf (SYS_VAR, SYS_VALUE) SELECT 'scpFeedbackServerPort', '18444' FROM DUAL WHERE NOT EXISTS (SELECT 1 FROM atic_system_conf WHERE SYS_VAR = 'scpFeedbackServerPort');
