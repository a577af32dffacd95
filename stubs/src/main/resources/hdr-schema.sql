-- Stand-in schema of the core insurance system's tables (hdr), only the columns RenewalMapper / RenewalDaoProvider use.
CREATE TABLE IF NOT EXISTS gd4400prp3gdb_prpcmain (
  proposalno VARCHAR(22) NOT NULL PRIMARY KEY,
  policyno VARCHAR(22),
  riskcode VARCHAR(10),
  startdate DATETIME,
  enddate DATETIME,
  underwriteflag CHAR(1),
  sumpremium DECIMAL(14,2),
  othflag VARCHAR(10)
);
CREATE TABLE IF NOT EXISTS gd4400prp3gdb_prpcinsured (
  proposalno VARCHAR(22) NOT NULL,
  insuredflag VARCHAR(10),
  identifynumber VARCHAR(30),
  insuredname VARCHAR(120),
  insuredaddress VARCHAR(255),
  KEY (proposalno),
  KEY (identifynumber)
);
CREATE TABLE IF NOT EXISTS gd4400prp3gdb_hdr_prpcration (
  proposalno VARCHAR(22) NOT NULL,
  plancode VARCHAR(30),
  KEY (proposalno)
);
CREATE TABLE IF NOT EXISTS gd4400prplpdb_prplclaim (
  claimno VARCHAR(22),
  policyno VARCHAR(22),
  canceldate DATETIME,
  endcasedate DATETIME,
  sumpaid DECIMAL(14,2),
  KEY (policyno)
);
CREATE TABLE IF NOT EXISTS Prpdcstg (
  unifiedsocialcreditcode VARCHAR(30),
  organizecode VARCHAR(30),
  validstatus CHAR(1),
  KEY (unifiedsocialcreditcode)
);
