-- Tables and sequences that only native SQL names; Hibernate creates the entities' tables.
CREATE TABLE TOFICINASSUCURSAL (COFICINA VARCHAR(10), CSUCURSAL VARCHAR(10), RUTATRANSITO VARCHAR(10));
CREATE TABLE TRUTATRANSITO (RUTATRANSITO VARCHAR(10), CCODIGOPLAZA INTEGER);
CREATE SEQUENCE strampro;
CREATE SEQUENCE SMEDIANET;
CREATE SEQUENCE SLOGCANAL;
CREATE SEQUENCE SNUMEROREFERENCIA;
CREATE SEQUENCE SSECUENCIA;

-- The internal Detail: no field rows, so it takes any name.
INSERT INTO Tmessagestructure (cestructura, caracterdefin, formatofecha) VALUES ('Detail', NULL, 'yyyy-MM-dd');
