-- The system values that the log hold time page saves (atic_system_conf, whose saves update the row of
-- a name): a row each where none stands yet, with the value the code takes while it is missing.
INSERT INTO atic_system_conf (SYS_VAR, SYS_VALUE) SELECT 'pageSize', '10' FROM DUAL WHERE NOT EXISTS (SELECT 1 FROM atic_system_conf WHERE SYS_VAR = 'pageSize');
INSERT INTO atic_system_conf (SYS_VAR, SYS_VALUE) SELECT 'notifyTime', '600' FROM DUAL WHERE NOT EXISTS (SELECT 1 FROM atic_system_conf WHERE SYS_VAR = 'notifyTime');
INSERT INTO atic_system_conf (SYS_VAR, SYS_VALUE) SELECT 'unblockTime', '30' FROM DUAL WHERE NOT EXISTS (SELECT 1 FROM atic_system_conf WHERE SYS_VAR = 'unblockTime');
INSERT INTO atic_system_conf (SYS_VAR, SYS_VALUE) SELECT 'whiteTime', '30' FROM DUAL WHERE NOT EXISTS (SELECT 1 FROM atic_system_conf WHERE SYS_VAR = 'whiteTime');
INSERT INTO atic_system_conf (SYS_VAR, SYS_VALUE) SELECT 'packetFile', '90' FROM DUAL WHERE NOT EXISTS (SELECT 1 FROM atic_system_conf WHERE SYS_VAR = 'packetFile');
