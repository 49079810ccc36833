-- 008_com: the table that only its native SQL uses (UnicomPermissionScriptDao: the operations of the clean
-- task list, added while the operator's platform link is on), created at the start when missing.
CREATE TABLE IF NOT EXISTS t_operations (
  opt_id BIGINT UNSIGNED NOT NULL,
  opt_name VARCHAR(255) NOT NULL,
  opt_url VARCHAR(255),
  opt_description VARCHAR(255),
  ismaster INT NOT NULL,
  serial_number VARCHAR(64),
  PRIMARY KEY (opt_id)
);
