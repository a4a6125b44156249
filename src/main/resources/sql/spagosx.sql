-- ServiPagos XML (SPagosX2Detail, channel SPX): the request writes its dates yyyyMMdd, the reply dd-MMM-yyyy (as SPagosXMLOutput).
INSERT INTO Tmessagestructure (cestructura, caracterdefin, formatofecha) VALUES ('iServiPagosXML', NULL, 'yyyyMMdd');
INSERT INTO Tmessagestructure (cestructura, caracterdefin, formatofecha) VALUES ('oServiPagosXML', NULL, 'dd-MMM-yyyy');
-- Every tag a request may carry (tra:/tdet: afectacion, con:/cdet: consulta) and the record definition.
INSERT INTO Tmessagestructurefields (cestructura, cnombre, orden) VALUES
('iServiPagosXML', 'tra:tra_codigo_transaccion', 1),
('iServiPagosXML', 'tra:tra_tipo_transaccion', 2),
('iServiPagosXML', 'tra:tra_fecha_proceso', 3),
('iServiPagosXML', 'tra:tra_hora', 4),
('iServiPagosXML', 'tra:age_codigo_agencia', 5),
('iServiPagosXML', 'tra:usu_codigo_usuario', 6),
('iServiPagosXML', 'con:con_codigo_consulta', 7),
('iServiPagosXML', 'con:con_tipo_consulta', 8),
('iServiPagosXML', 'con:con_fecha_proceso', 9),
('iServiPagosXML', 'con:con_hora', 10),
('iServiPagosXML', 'con:age_codigo_agencia', 11),
('iServiPagosXML', 'con:usu_codigo_usuario', 12),
('iServiPagosXML', 'tdet:det_cuenta', 13),
('iServiPagosXML', 'tdet:trb_codigo_traban', 14),
('iServiPagosXML', 'tdet:mon_codigo_moneda', 15),
('iServiPagosXML', 'tdet:det_monto', 16),
('iServiPagosXML', 'tdet:det_monto_doc', 17),
('iServiPagosXML', 'cdet:det_cuenta', 18),
('iServiPagosXML', 'cdet:con_codigo_consulta', 19),
('iServiPagosXML', 'cdet:mon_codigo_moneda', 20),
('iServiPagosXML', 'reg:{TABLA}:{REGISTRO}:{CAMPO}:{DETALLE}', 21);
-- The reply writes the fields of its layout in this order; rule:SPagosXMLOutput only takes that rule's empty result.
INSERT INTO Tmessagestructurefields (cestructura, cnombre, orden) VALUES
('oServiPagosXML', 'tra:tra_codigo_transaccion', 1),
('oServiPagosXML', 'tra:tra_tipo_transaccion', 2),
('oServiPagosXML', 'tra:tra_fecha_proceso', 3),
('oServiPagosXML', 'tra:tra_hora', 4),
('oServiPagosXML', 'tra:res_codigo_respuesta', 5),
('oServiPagosXML', 'tra:res_mensaje_respuesta', 6),
('oServiPagosXML', 'con:con_codigo_consulta', 7),
('oServiPagosXML', 'con:con_tipo_consulta', 8),
('oServiPagosXML', 'con:con_fecha_proceso', 9),
('oServiPagosXML', 'con:con_hora', 10),
('oServiPagosXML', 'con:res_codigo_respuesta', 11),
('oServiPagosXML', 'con:res_mensaje_respuesta', 12),
('oServiPagosXML', 'tdet:det_cuenta', 13),
('oServiPagosXML', 'tdet:trb_codigo_traban', 14),
('oServiPagosXML', 'cdet:det_cuenta', 15),
('oServiPagosXML', 'cdet:con_codigo_consulta', 16),
('oServiPagosXML', 'reg:{TABLA}:{REGISTRO}:{CAMPO}:{DETALLE}', 17),
('oServiPagosXML', 'rule:SPagosXMLOutput', 18);
-- iServiPagosXML -> Detail: the same rules serve both layouts (a tra:/tdet: parameter is null in a consulta, and the rules fall back to con:/cdet:).
-- CharacterTransformXML reads the Cabecera record, the one name both layouts carry.
INSERT INTO Tmappingfields (cestructura_origen, cestructura_destino, cnombre_destino, orden, campos_origen, clase, valor) VALUES
('iServiPagosXML', 'Detail', 'channel', 1, NULL, NULL, 'SPX'),
('iServiPagosXML', 'Detail', 'company', 2, NULL, NULL, '2'),
('iServiPagosXML', 'Detail', 'messageid', 3, 'tra:tra_codigo_transaccion', 'com.torravio.uci.channel.transform.mapping.spagos.SPagosXMLMessage', NULL),
('iServiPagosXML', 'Detail', 'rule:SPagosXMLReverse', 4, 'tra:tra_tipo_transaccion', 'com.torravio.uci.channel.transform.mapping.spagos.SPagosXMLReverse', NULL),
('iServiPagosXML', 'Detail', 'rule:SPagosXMLTransactions', 5, 'tra:tra_tipo_transaccion', 'com.torravio.uci.channel.transform.mapping.spagos.SPagosXMLTransactions', NULL),
('iServiPagosXML', 'Detail', 'rule:SPagosXMLBranch', 6, 'tra:age_codigo_agencia', 'com.torravio.uci.channel.transform.mapping.spagos.SPagosXMLBranch', NULL),
('iServiPagosXML', 'Detail', 'rule:SPagosXMLFinancial', 7, 'tdet:det_monto', 'com.torravio.uci.channel.transform.mapping.spagos.SPagosXMLFinancial', NULL),
('iServiPagosXML', 'Detail', 'accountingdate', 8, 'tra:tra_fecha_proceso', 'com.torravio.uci.channel.transform.mapping.DateTransform', NULL),
('iServiPagosXML', 'Detail', 'ctl:DESCRIPCION', 9, 'tra:usu_codigo_usuario', 'com.torravio.uci.channel.transform.mapping.spagos.SPagosXMLDescription', NULL),
('iServiPagosXML', 'Detail', 'ctl:CODIGOCLIENTE', 10, 'reg:{Cabecera}:0:1:Codigo Cliente', 'com.torravio.uci.channel.transform.mapping.CharacterTransformXML', NULL),
('iServiPagosXML', 'Detail', 'ctl:CODIGOTRANSACCION', 11, 'tra:tra_codigo_transaccion', NULL, NULL),
('iServiPagosXML', 'Detail', 'ctl:TIPOTRANSACCION', 12, 'tra:tra_tipo_transaccion', NULL, NULL),
('iServiPagosXML', 'Detail', 'ctl:HORATRANSACCION', 13, 'tra:tra_hora', NULL, NULL),
('iServiPagosXML', 'Detail', 'ctl:CODIGOTRABAN', 14, 'tdet:trb_codigo_traban', NULL, NULL),
('iServiPagosXML', 'Detail', 'ctl:CUENTATRANSACCION', 15, 'tdet:det_cuenta', NULL, NULL),
('iServiPagosXML', 'Detail', 'ctl:CODIGOCONSULTA', 16, 'con:con_codigo_consulta', NULL, NULL),
('iServiPagosXML', 'Detail', 'ctl:TIPOCONSULTA', 17, 'con:con_tipo_consulta', NULL, NULL),
('iServiPagosXML', 'Detail', 'ctl:HORACONSULTA', 18, 'con:con_hora', NULL, NULL),
('iServiPagosXML', 'Detail', 'ctl:CONSULTA', 19, 'cdet:con_codigo_consulta', NULL, NULL),
('iServiPagosXML', 'Detail', 'ctl:CUENTACONSULTA', 20, 'cdet:det_cuenta', NULL, NULL);
-- Detail -> oServiPagosXML: the request's fields echoed for both layouts (the reply writes only its own), the answer, the consulta records.
INSERT INTO Tmappingfields (cestructura_origen, cestructura_destino, cnombre_destino, orden, campos_origen, clase, valor) VALUES
('Detail', 'oServiPagosXML', 'tra:tra_codigo_transaccion', 1, 'ctl:CODIGOTRANSACCION', NULL, NULL),
('Detail', 'oServiPagosXML', 'tra:tra_tipo_transaccion', 2, 'ctl:TIPOTRANSACCION', NULL, NULL),
('Detail', 'oServiPagosXML', 'tra:tra_fecha_proceso', 3, 'accountingdate', 'com.torravio.uci.channel.transform.mapping.DateTransform', NULL),
('Detail', 'oServiPagosXML', 'tra:tra_hora', 4, 'ctl:HORATRANSACCION', NULL, NULL),
('Detail', 'oServiPagosXML', 'tra:res_codigo_respuesta', 5, 'rsp:code', NULL, NULL),
('Detail', 'oServiPagosXML', 'tra:res_mensaje_respuesta', 6, 'rsp:userMessage', NULL, NULL),
('Detail', 'oServiPagosXML', 'con:con_codigo_consulta', 7, 'ctl:CODIGOCONSULTA', NULL, NULL),
('Detail', 'oServiPagosXML', 'con:con_tipo_consulta', 8, 'ctl:TIPOCONSULTA', NULL, NULL),
('Detail', 'oServiPagosXML', 'con:con_fecha_proceso', 9, 'accountingdate', 'com.torravio.uci.channel.transform.mapping.DateTransform', NULL),
('Detail', 'oServiPagosXML', 'con:con_hora', 10, 'ctl:HORACONSULTA', NULL, NULL),
('Detail', 'oServiPagosXML', 'con:res_codigo_respuesta', 11, 'rsp:code', NULL, NULL),
('Detail', 'oServiPagosXML', 'con:res_mensaje_respuesta', 12, 'rsp:userMessage', NULL, NULL),
('Detail', 'oServiPagosXML', 'tdet:det_cuenta', 13, 'ctl:CUENTATRANSACCION', NULL, NULL),
('Detail', 'oServiPagosXML', 'tdet:trb_codigo_traban', 14, 'ctl:CODIGOTRABAN', NULL, NULL),
('Detail', 'oServiPagosXML', 'cdet:det_cuenta', 15, 'ctl:CUENTACONSULTA', NULL, NULL),
('Detail', 'oServiPagosXML', 'cdet:con_codigo_consulta', 16, 'ctl:CONSULTA', NULL, NULL),
('Detail', 'oServiPagosXML', 'rule:SPagosXMLOutput', 17, 'subsystem', 'com.torravio.uci.channel.transform.mapping.spagos.SPagosXMLOutput', NULL);
-- Lookups: tra_tipo_transaccion-trb_codigo_traban, or con_tipo_consulta-con_codigo_consulta of the detail header.
INSERT INTO Tmappingtransactionchannel (ccanal, codigotransaccion, csubsistema, ctransaccion, versiontransaccion, tipotransaccion, cidioma, tipotransaccioncanal, detalle) VALUES
('SPX', 'TR-0101', '04', '2005', '01', 'F', 'ES', 'PAG', 'PAGO EN EFECTIVO Y CHEQUES'),
('SPX', 'XR-0101', '04', '2005', '01', 'F', 'ES', 'PAG', 'REVERSO DE PAGO EN EFECTIVO Y CHEQUES'),
('SPX', 'CO-7302', '04', '7302', '01', 'C', 'ES', 'CON', 'CONSULTA DE SALDO DE LIBRETA'),
('SPX', 'CO-7305', '04', '7305', '01', 'C', 'ES', 'CON', 'CONSULTA DE LIBRETA'),
('SPX', 'CO-7306', '04', '7306', '01', 'C', 'ES', 'CON', 'CONSULTA DE CLIENTE'),
('SPX', 'CO-7307', '04', '7307', '01', 'C', 'ES', 'CON', 'CONSULTA DE LIBRETA'),
('SPX', 'CO-7308', '04', '7308', '01', 'C', 'ES', 'CON', 'CONSULTA DE CLIENTE'),
('SPX', 'CO-7309', '04', '7309', '01', 'C', 'ES', 'CON', 'CAMBIO DE LIBRETA'),
('SPX', 'CO-7310', '04', '7310', '01', 'C', 'ES', 'CON', 'POSTEO DE LIBRETA');
-- Branch: office = the first 3 characters of det_cuenta, agency = age_codigo_agencia.
INSERT INTO Tchannelbranchmapper (ccanal, cpersona_compania, codigosucursal, codigooficina, csucursal, coficina) VALUES ('SPX', 2, '001', '015', 0, 15);
INSERT INTO Tmappingcurrencychannel (ccanal, codigomoneda, cmoneda) VALUES ('SPX', '1', 'USD');
INSERT INTO Tchannels (ccanal, fhasta, descripcion) VALUES ('SPX', TIMESTAMP '2999-12-31 00:00:00', 'SERVIPAGOS XML');
