-- 001_com: the tables that only its native SQL uses (PermissionDao), created at the start when missing.
CREATE TABLE IF NOT EXISTS t_user (
  user_id BIGINT NOT NULL,
  user_name VARCHAR(255) NOT NULL,
  PRIMARY KEY (user_id)
);
CREATE TABLE IF NOT EXISTS t_user_r_role (
  user_id BIGINT NOT NULL,
  role_id BIGINT NOT NULL,
  PRIMARY KEY (user_id, role_id)
);
-- opt_id is read back as java.math.BigInteger
CREATE TABLE IF NOT EXISTS t_operation_r_role (
  role_id BIGINT NOT NULL,
  opt_id BIGINT UNSIGNED NOT NULL,
  PRIMARY KEY (role_id, opt_id)
);
