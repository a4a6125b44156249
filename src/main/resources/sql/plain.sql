-- Plain flows through Detail2Plain (subsystems 91 to 94): a batch record, a SWIFT request, an Austro answer, an ATM request.
INSERT INTO Tmessagestructure (cestructura, caracterdefin, formatofecha) VALUES
('LOTE_REG', NULL, 'yyyyMMdd'),
('SWIFT_REQ', NULL, 'yyyy-MM-dd'),
('AUSTRO_RESP', NULL, 'yyyyMMdd'),
('ATM_REQ', NULL, 'yyyyMMdd');

INSERT INTO Troutingtransactions (cpersona_compania, csubsistema, ctransaccion, versiontransaccion, tipotransaccion, cestructura_request, cestructura_response, cestructura_errorresponse) VALUES
(2, '91', '9101', '01', 'N', NULL, 'LOTE_REG', NULL),
(2, '92', '9201', '01', 'N', 'SWIFT_REQ', NULL, NULL),
(2, '94', '9401', '01', 'N', NULL, 'AUSTRO_RESP', NULL),
(2, '93', '9301', '01', 'N', NULL, 'ATM_REQ', NULL);

-- Batch record: the employer's RUC, the payment date, the person's identification, name and location (province, city, parish).
INSERT INTO Tmessagestructurefields (cestructura, cnombre, orden, posiciondeinicio, longitud, caracterrelleno, rellenoizquierda) VALUES
('LOTE_REG', 'RUC_EMPRESA', 1, 1, 13, ' ', NULL),
('LOTE_REG', 'FECHA', 2, 14, 8, ' ', NULL),
('LOTE_REG', 'identific_tip', 3, 22, 1, ' ', NULL),
('LOTE_REG', 'identific_nro', 4, 23, 13, ' ', NULL),
('LOTE_REG', 'identific_add', 5, 36, 10, ' ', NULL),
('LOTE_REG', 'NOMBRE', 6, 46, 30, ' ', NULL),
('LOTE_REG', 'UBICACION', 7, 76, 6, ' ', NULL);

INSERT INTO Tmappingfields (cestructura_origen, cestructura_destino, cnombre_destino, orden, campos_origen, clase, valor) VALUES
('LOTE_REG', 'Detail', 'messageid', 1, NULL, 'com.torravio.uci.channel.transform.RequestDataTransform', NULL),
('LOTE_REG', 'Detail', 'ctl:EMPRESA', 2, 'RUC_EMPRESA', 'com.torravio.uci.channel.transform.mapping.lote.ReturnEnployerCperson', NULL),
('LOTE_REG', 'Detail', 'ctl:FECHAPAGO', 3, 'FECHA', 'com.torravio.uci.channel.transform.mapping.lote.DateTransform', NULL),
('LOTE_REG', 'Detail', 'ctl:NOMBRE', 4, 'NOMBRE', 'com.torravio.uci.channel.transform.mapping.lote.DeleteBlankSpaces', NULL),
('LOTE_REG', 'Detail', 'ctl:STATE', 5, 'UBICACION', 'com.torravio.uci.channel.transform.mapping.lote.SetState', NULL),
('LOTE_REG', 'Detail', 'ctl:CITY', 6, 'UBICACION', 'com.torravio.uci.channel.transform.mapping.lote.SetCity', NULL),
('LOTE_REG', 'Detail', 'ctl:SUBURB', 7, 'UBICACION', 'com.torravio.uci.channel.transform.mapping.lote.SetSuburb', NULL),
-- SetIdentified writes the {TPERSONASBOLETINADAS} record itself; its empty answer goes to a name the Detail leaves out.
('LOTE_REG', 'Detail', 'identified', 8, 'identific_tip', 'com.torravio.uci.channel.transform.mapping.lote.SetIdentified', NULL);

-- The employer whose RUC the batch carries.
INSERT INTO Tperson (cpersona, fhasta, identificacion) VALUES (9001, TIMESTAMP '2999-12-31 00:00:00', '1790012345001');

-- SWIFT request: tags as fixed values, each line break part of the tag that follows it.
INSERT INTO Tmessagestructurefields (cestructura, cnombre, orden, posiciondeinicio, longitud, caracterrelleno, rellenoizquierda) VALUES
('SWIFT_REQ', 'T20', 1, NULL, 4, NULL, NULL),
('SWIFT_REQ', 'F20', 2, NULL, -1, NULL, NULL),
('SWIFT_REQ', 'T32A', 3, NULL, 6, NULL, NULL),
('SWIFT_REQ', 'F32A_FECHA', 4, NULL, 10, NULL, NULL),
('SWIFT_REQ', 'F32A_MONEDA', 5, NULL, 3, ' ', NULL),
('SWIFT_REQ', 'F32A_MONTO', 6, NULL, -1, NULL, NULL),
('SWIFT_REQ', 'T50K', 7, NULL, 6, NULL, NULL),
('SWIFT_REQ', 'F50K', 8, NULL, -1, NULL, NULL),
('SWIFT_REQ', 'T59', 9, NULL, 5, NULL, NULL),
('SWIFT_REQ', 'F59', 10, NULL, -1, NULL, NULL),
('SWIFT_REQ', 'T70', 11, NULL, 5, NULL, NULL),
('SWIFT_REQ', 'F70', 12, NULL, -1, NULL, NULL);

INSERT INTO Tmappingfields (cestructura_origen, cestructura_destino, cnombre_destino, orden, campos_origen, clase, valor) VALUES
('Detail', 'SWIFT_REQ', 'T20', 1, NULL, NULL, ':20:'),
('Detail', 'SWIFT_REQ', 'F20', 2, 'ctl:REFERENCIA', NULL, NULL),
('Detail', 'SWIFT_REQ', 'T32A', 3, NULL, NULL, CHAR(10) || ':32A:'),
('Detail', 'SWIFT_REQ', 'F32A_FECHA', 4, 'ctl:FECHAVALOR', 'com.torravio.uci.channel.transform.SWFDateTransform', NULL),
('Detail', 'SWIFT_REQ', 'F32A_MONEDA', 5, 'ctl:MONEDA', 'com.torravio.uci.channel.transform.CurrencyValidator', NULL),
('Detail', 'SWIFT_REQ', 'F32A_MONTO', 6, 'fin:0:VALOR', 'com.torravio.uci.channel.transform.NumberValidator', NULL),
('Detail', 'SWIFT_REQ', 'T50K', 7, NULL, NULL, CHAR(10) || ':50K:'),
('Detail', 'SWIFT_REQ', 'F50K', 8, 'ctl:ORDENANTE', 'com.torravio.uci.channel.transform.swift.SwiftEnterCharacter', NULL),
('Detail', 'SWIFT_REQ', 'T59', 9, NULL, NULL, CHAR(10) || ':59:'),
('Detail', 'SWIFT_REQ', 'F59', 10, 'ctl:BENEFICIARIO', 'com.torravio.uci.channel.transform.swift.SwiftEnterCharacter', NULL),
('Detail', 'SWIFT_REQ', 'T70', 11, NULL, NULL, CHAR(10) || ':70:'),
('Detail', 'SWIFT_REQ', 'F70', 12, 'ctl:DETALLE', 'com.torravio.uci.channel.transform.swift.SwiftAddress', NULL);

-- Austro's answer to a customer query: code, identification type (C, R), identification, name, reference.
INSERT INTO Tmessagestructurefields (cestructura, cnombre, orden, posiciondeinicio, longitud, caracterrelleno, rellenoizquierda) VALUES
('AUSTRO_RESP', 'CODIGO', 1, 1, 4, '0', '1'),
('AUSTRO_RESP', 'TIPOID', 2, 5, 1, ' ', NULL),
('AUSTRO_RESP', 'IDENTIFICACION', 3, 6, 13, ' ', NULL),
('AUSTRO_RESP', 'NOMBRE', 4, 19, 30, ' ', NULL),
('AUSTRO_RESP', 'REFERENCIA', 5, 49, 12, ' ', NULL);

INSERT INTO Tmappingfields (cestructura_origen, cestructura_destino, cnombre_destino, orden, campos_origen, clase, valor) VALUES
('AUSTRO_RESP', 'Detail', 'ctl:REFERENCIA', 1, 'REFERENCIA', 'com.torravio.uci.channel.transform.RequestDataTransformAuxiliar', NULL),
('AUSTRO_RESP', 'Detail', 'ctl:CODIGO', 2, 'CODIGO', NULL, NULL),
('AUSTRO_RESP', 'Detail', 'ctl:TIPOID', 3, 'TIPOID', 'com.torravio.uci.channel.transform.mapping.austro.IdTypeTransform', NULL),
('AUSTRO_RESP', 'Detail', 'ctl:IDENTIFICACION', 4, 'IDENTIFICACION', 'com.torravio.uci.channel.transform.mapping.lote.DeleteBlankSpaces', NULL),
('AUSTRO_RESP', 'Detail', 'ctl:NOMBRE', 5, 'NOMBRE', 'com.torravio.uci.channel.transform.mapping.lote.DeleteBlankSpaces', NULL);

-- ATM request: the operation key buffer, track 2, amount in cents, PIN, account type, sequence.
INSERT INTO Tmessagestructurefields (cestructura, cnombre, orden, posiciondeinicio, longitud, caracterrelleno, rellenoizquierda) VALUES
('ATM_REQ', 'KEYBUFFER', 1, 1, 4, ' ', NULL),
('ATM_REQ', 'TRACK2', 2, 5, 37, ' ', NULL),
('ATM_REQ', 'MONTO', 3, 42, 12, '0', '1'),
('ATM_REQ', 'PIN', 4, 54, 8, '0', '1'),
('ATM_REQ', 'TIPOCUENTA', 5, 62, 2, ' ', NULL),
('ATM_REQ', 'SECUENCIA', 6, 64, 8, ' ', '1');

INSERT INTO Tmappingfields (cestructura_origen, cestructura_destino, cnombre_destino, orden, campos_origen, clase, valor) VALUES
('ATM_REQ', 'Detail', 'ctl:SECUENCIA', 1, 'SECUENCIA', 'com.torravio.uci.channel.transform.RequestDataTransformHeader', NULL),
('ATM_REQ', 'Detail', 'transaction', 2, 'KEYBUFFER', 'com.torravio.uci.channel.mapping.atm.OperationKeyBufferToFit', NULL),
('ATM_REQ', 'Detail', 'fin:0:VALOR', 3, 'MONTO', 'com.torravio.uci.channel.transform.mapping.CharacterTransform', NULL),
('ATM_REQ', 'Detail', 'ctl:PIN', 4, 'PIN', 'com.torravio.uci.channel.transform.mapping.PinTransform', NULL),
('ATM_REQ', 'Detail', 'ctl:TIPOCUENTA', 5, 'TIPOCUENTA', 'com.torravio.uci.channel.mapping.ValueMapping', NULL);

-- ATM lookups (channel ATM9): the issuer BIN, the key buffer BAAA for the issuer role, devices, terminal, ATM.
INSERT INTO Ttransmitterbin (bin, ccanal_salida) VALUES (941701, 'PC');
INSERT INTO Tmappingtransactionchannel (ccanal, codigotransaccion, csubsistema, ctransaccion, versiontransaccion, tipotransaccion, cidioma, tipotransaccioncanal, detalle) VALUES
('ATM9', 'BAAA-E', '04', '2001', '01', 'N', 'ES', 'RET', 'RETIRO ATM');
INSERT INTO Tdevice (ccanal, cdispositivo, cterminal) VALUES ('ATM9', 'ATM9001', 'ATM9T01'), ('ATM9', 'ATM9002', 'ATM9T01');
INSERT INTO Terminal (cterminal, fhasta, cpersona_compania, csucursal, coficina, ipaddress, carea) VALUES
('ATM9T01', TIMESTAMP '2999-12-31 00:00:00', 2, 1, 10, '10.9.0.1', 'ATM');
-- Device ATM9002 has no ATM row.
INSERT INTO Tatminfo (ccanal, cdispositivo, cusuario, fcontable, cmoneda) VALUES ('ATM9', 'ATM9001', 'ATMUSR9', DATE '2026-12-17', 'USD');
INSERT INTO Tmappingvalue (cestructura_origen, cestructura_destino, cnombre_origen, valor_origen, ccanal, valor_destino) VALUES
('ATM_REQ', 'Detail', 'TIPOCUENTA', '10', 'ATM9', 'AHO'),
('ATM_REQ', 'Detail', 'TIPOCUENTA', '20', 'ATM9', 'CTE');
