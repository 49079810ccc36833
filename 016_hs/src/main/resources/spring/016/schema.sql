-- 016_hs: the procedure that FaultDumpThread's dump calls (FaultDaoImpl.dumpCurrentAlarmToHistory), created
-- at the start. Each statement ends with $$ (016.xml's separator), as the procedure's body holds ';'.
-- The dumpSum oldest current alarms (unconfirmed or uncleared, by create_time) go to the history (confirmed
-- and cleared, as FaultDaoImpl reads it) by the system, with their details; they are no longer counted
-- (t_fault_statistic).
CREATE OR REPLACE PROCEDURE currentFaultDump(IN dumpSum INT)
BEGIN
  DECLARE dumpTime TIMESTAMP DEFAULT NOW();
  DROP TEMPORARY TABLE IF EXISTS t_fault_dump;
  CREATE TEMPORARY TABLE t_fault_dump AS
    SELECT id FROM t_fault WHERE confirm_status = 0 OR clear_status = 0 ORDER BY create_time, id LIMIT dumpSum;
  UPDATE t_fault_detail f JOIN t_fault_dump d ON f.fault_id = d.id
    SET f.confirm_status = 1, f.confirm_time = dumpTime, f.confirm_user = 'system' WHERE f.confirm_status = 0;
  UPDATE t_fault_detail f JOIN t_fault_dump d ON f.fault_id = d.id
    SET f.clear_status = 1, f.clear_time = dumpTime, f.clear_user = 'system' WHERE f.clear_status = 0;
  UPDATE t_fault f JOIN t_fault_dump d ON f.id = d.id
    SET f.confirm_status = 1, f.confirm_time = dumpTime, f.confirm_user = 'system' WHERE f.confirm_status = 0;
  UPDATE t_fault f JOIN t_fault_dump d ON f.id = d.id
    SET f.clear_status = 1, f.clear_time = dumpTime, f.clear_user = 'system' WHERE f.clear_status = 0;
  DELETE s FROM t_fault_statistic s JOIN t_fault_dump d ON s.fault_id = d.id;
  DROP TEMPORARY TABLE t_fault_dump;
END$$
