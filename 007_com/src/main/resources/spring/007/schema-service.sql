-- The measures that a missed-fault defence rule's conditions compare (StreamMonitorMeasureNameDao reads this
-- table by its name): the values that the collector's intelligent defence checks for each zone
-- (013_com IntelligentDefenseEvent.eventsToCheck), once for the missed-attack rules (type 0) and once for
-- the false-alarm rules (type 1).
CREATE TABLE IF NOT EXISTS StreamMonitorMeasureName (
  id INT NOT NULL PRIMARY KEY,
  name VARCHAR(255),
  description VARCHAR(255),
  type INT
);
INSERT IGNORE INTO StreamMonitorMeasureName (id, name, type) VALUES
  (1, 'synPps', 0),
  (2, 'srcSynPps', 0),
  (3, 'ackPps', 0),
  (4, 'ackPpsRatio', 0),
  (5, 'srcAckKbps', 0),
  (6, 'synAckRatio', 0),
  (7, 'tcpIncreaseCon', 0),
  (8, 'tcpConcurCon', 0),
  (9, 'srcIncreaseCon', 0),
  (10, 'srcConcurCon', 0),
  (11, 'httpQps', 0),
  (12, 'udpKbps', 0),
  (13, 'dnsRequestPps', 0),
  (14, 'synPps', 1),
  (15, 'srcSynPps', 1),
  (16, 'ackPps', 1),
  (17, 'ackPpsRatio', 1),
  (18, 'srcAckKbps', 1),
  (19, 'synAckRatio', 1),
  (20, 'tcpIncreaseCon', 1),
  (21, 'tcpConcurCon', 1),
  (22, 'srcIncreaseCon', 1),
  (23, 'srcConcurCon', 1),
  (24, 'httpQps', 1),
  (25, 'udpKbps', 1),
  (26, 'dnsRequestPps', 1);
