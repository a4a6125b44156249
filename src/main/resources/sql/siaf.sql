-- SIAF: plain fixed-width requests, answers and error answers of the transactions that Detail2Plain routes to SIAF.

INSERT INTO Tmessagestructure (cestructura, caracterdefin, formatofecha) VALUES
('SIAFVALPIN', NULL, 'ddMMyy'),
('SIAFLOGIN', NULL, 'ddMMyy'),
('SIAFCAMBIOPIN', NULL, 'ddMMyy'),
('SIAFPAGO', NULL, 'ddMMyy'),
('SIAFPINR', NULL, 'ddMMyy'),
('SIAFLOGINR', NULL, 'ddMMyy'),
('SIAFPAGOR', NULL, 'ddMMyy'),
('SIAFERROR', NULL, 'ddMMyy');

-- SIAFVALPIN: 108 characters
INSERT INTO Tmessagestructurefields (cestructura, cnombre, orden, posiciondeinicio, longitud, caracterrelleno, rellenoizquierda) VALUES
('SIAFVALPIN', 'NUMREF', 1, 1, 10, '0', '1'),
('SIAFVALPIN', 'TRANSAC', 2, 11, 4, '0', '1'),
('SIAFVALPIN', 'USUARIO', 3, 15, 8, ' ', '0'),
('SIAFVALPIN', 'OPERAD', 4, 23, 6, ' ', '0'),
('SIAFVALPIN', 'PLAZA', 5, 29, 3, '0', '1'),
('SIAFVALPIN', 'DIA', 6, 32, 2, '0', '1'),
('SIAFVALPIN', 'MES', 7, 34, 2, '0', '1'),
('SIAFVALPIN', 'AÑO', 8, 36, 2, '0', '1'),
('SIAFVALPIN', 'HORA', 9, 38, 6, '0', '1'),
('SIAFVALPIN', 'MSGID', 10, 44, 30, ' ', '0'),
('SIAFVALPIN', 'TARJETA', 11, 74, 35, ' ', '0');

-- SIAFLOGIN: 90 characters
INSERT INTO Tmessagestructurefields (cestructura, cnombre, orden, posiciondeinicio, longitud, caracterrelleno, rellenoizquierda) VALUES
('SIAFLOGIN', 'TRANSAC', 1, 1, 4, '0', '1'),
('SIAFLOGIN', 'LOGCANAL', 2, 5, 6, '0', '1'),
('SIAFLOGIN', 'BANCO', 3, 11, 1, ' ', '0'),
('SIAFLOGIN', 'USUARIO', 4, 12, 8, ' ', '0'),
('SIAFLOGIN', 'OPERAD', 5, 20, 6, ' ', '0'),
('SIAFLOGIN', 'I_DDTRX', 6, 26, 2, '0', '1'),
('SIAFLOGIN', 'I_MMTRX', 7, 28, 2, '0', '1'),
('SIAFLOGIN', 'I_AATRX', 8, 30, 4, '0', '1'),
('SIAFLOGIN', 'HORA', 9, 34, 6, '0', '1'),
('SIAFLOGIN', 'PLAZA', 10, 40, 3, '0', '1'),
('SIAFLOGIN', 'TARJETA', 11, 43, 35, ' ', '0'),
('SIAFLOGIN', 'RUC', 12, 78, 13, ' ', '0');

-- SIAFCAMBIOPIN: 127 characters
INSERT INTO Tmessagestructurefields (cestructura, cnombre, orden, posiciondeinicio, longitud, caracterrelleno, rellenoizquierda) VALUES
('SIAFCAMBIOPIN', 'NUMREF', 1, 1, 10, '0', '1'),
('SIAFCAMBIOPIN', 'TRANSAC', 2, 11, 4, '0', '1'),
('SIAFCAMBIOPIN', 'USUARIO', 3, 15, 8, ' ', '0'),
('SIAFCAMBIOPIN', 'OPERAD', 4, 23, 6, ' ', '0'),
('SIAFCAMBIOPIN', 'DIA', 5, 29, 2, '0', '1'),
('SIAFCAMBIOPIN', 'MES', 6, 31, 2, '0', '1'),
('SIAFCAMBIOPIN', 'AÑO', 7, 33, 2, '0', '1'),
('SIAFCAMBIOPIN', 'DIAEMI', 8, 35, 2, '0', '1'),
('SIAFCAMBIOPIN', 'MESEMI', 9, 37, 2, '0', '1'),
('SIAFCAMBIOPIN', 'AÑOEMI', 10, 39, 2, '0', '1'),
('SIAFCAMBIOPIN', 'HORA', 11, 41, 6, '0', '1'),
('SIAFCAMBIOPIN', 'TARJETA', 12, 47, 35, ' ', '0'),
('SIAFCAMBIOPIN', 'PINBLKCLAVENUEVA', 13, 82, 16, ' ', '0'),
('SIAFCAMBIOPIN', 'MSGID', 14, 98, 30, ' ', '0');

-- SIAFPAGO: 115 characters
INSERT INTO Tmessagestructurefields (cestructura, cnombre, orden, posiciondeinicio, longitud, caracterrelleno, rellenoizquierda) VALUES
('SIAFPAGO', 'SECUEN', 1, 1, 10, '0', '1'),
('SIAFPAGO', 'TRANSAC', 2, 11, 4, '0', '1'),
('SIAFPAGO', 'BANCO', 3, 15, 1, ' ', '0'),
('SIAFPAGO', 'OPERAD', 4, 16, 6, ' ', '0'),
('SIAFPAGO', 'PLAZA', 5, 22, 3, '0', '1'),
('SIAFPAGO', 'DIA', 6, 25, 2, '0', '1'),
('SIAFPAGO', 'MES', 7, 27, 2, '0', '1'),
('SIAFPAGO', 'AÑO', 8, 29, 2, '0', '1'),
('SIAFPAGO', 'HORA', 9, 31, 6, '0', '1'),
('SIAFPAGO', 'SECUENCIA', 10, 37, 8, '0', '1'),
('SIAFPAGO', 'REFERENCIA', 11, 45, 10, '0', '1'),
('SIAFPAGO', 'MODO1', 12, 55, 1, '0', '1'),
('SIAFPAGO', 'MODO2', 13, 56, 1, '0', '1'),
('SIAFPAGO', 'TARJETA', 14, 57, 19, ' ', '0'),
('SIAFPAGO', 'IMPORTE', 15, 76, 14, '0', '1'),
('SIAFPAGO', 'CUOTAS', 16, 90, 2, '0', '1'),
('SIAFPAGO', 'AUTORIZACION', 17, 92, 10, '0', '1'),
('SIAFPAGO', 'FECHAPAGO', 18, 102, 6, '0', '1'),
('SIAFPAGO', 'FECHAVENCE', 19, 108, 8, '0', '1');

-- SIAFPINR: 43 characters
INSERT INTO Tmessagestructurefields (cestructura, cnombre, orden, posiciondeinicio, longitud, caracterrelleno, rellenoizquierda) VALUES
('SIAFPINR', 'NUMREF', 1, 1, 10, '0', '1'),
('SIAFPINR', 'CODRESP', 2, 11, 4, '0', '1'),
('SIAFPINR', 'LOG', 3, 15, 16, ' ', '0'),
('SIAFPINR', 'FECHA', 4, 31, 6, '0', '1'),
('SIAFPINR', 'HORA', 5, 37, 6, '0', '1'),
('SIAFPINR', 'CODIGO', 6, 43, 1, ' ', '0');

-- SIAFLOGINR: 83 characters
INSERT INTO Tmessagestructurefields (cestructura, cnombre, orden, posiciondeinicio, longitud, caracterrelleno, rellenoizquierda) VALUES
('SIAFLOGINR', 'NUMREF', 1, 1, 10, '0', '1'),
('SIAFLOGINR', 'CODRESP', 2, 11, 4, '0', '1'),
('SIAFLOGINR', 'LOG', 3, 15, 16, ' ', '0'),
('SIAFLOGINR', 'FECHA', 4, 31, 6, '0', '1'),
('SIAFLOGINR', 'HORA', 5, 37, 6, '0', '1'),
('SIAFLOGINR', 'CODIGO', 6, 43, 1, ' ', '0'),
('SIAFLOGINR', 'NOMBRE', 7, 44, 40, ' ', '0');

-- SIAFPAGOR: 80 characters; siafanswers.sql adds the fields after them
INSERT INTO Tmessagestructurefields (cestructura, cnombre, orden, posiciondeinicio, longitud, caracterrelleno, rellenoizquierda) VALUES
('SIAFPAGOR', 'NUMREF', 1, 1, 10, '0', '1'),
('SIAFPAGOR', 'CODRESP', 2, 11, 4, '0', '1'),
('SIAFPAGOR', 'LOG', 3, 15, 16, ' ', '0'),
('SIAFPAGOR', 'FECHA', 4, 31, 6, '0', '1'),
('SIAFPAGOR', 'HORA', 5, 37, 6, '0', '1'),
('SIAFPAGOR', 'MONTOCARGO', 6, 43, 14, '0', '1'),
('SIAFPAGOR', 'MONTOABONO', 7, 57, 14, '0', '1'),
('SIAFPAGOR', 'AUTORIZACION', 8, 71, 10, '0', '1');

-- SIAFERROR: at least 14 characters
INSERT INTO Tmessagestructurefields (cestructura, cnombre, orden, posiciondeinicio, longitud, caracterrelleno, rellenoizquierda) VALUES
('SIAFERROR', 'NUMREF', 1, 1, 10, '0', '1'),
('SIAFERROR', 'CODRESP', 2, 11, 4, '0', '1'),
('SIAFERROR', 'DATA', 3, 15, -1, NULL, NULL);

-- Rules Detail -> SIAF request, by orden: OPERAD, MES/AÑO, MESEMI/AÑOEMI, I_DDTRX/I_MMTRX, SECUEN and PINBLKCLAVENUEVA are written by the rule before them.

INSERT INTO Tmappingfields (cestructura_origen, cestructura_destino, cnombre_destino, orden, campos_origen, clase, valor) VALUES
('Detail', 'SIAFVALPIN', 'NUMREF', 1, NULL, 'com.torravio.uci.channel.transform.mapping.siaf.ReferenceNumberSequence', NULL),
('Detail', 'SIAFVALPIN', 'TRANSAC', 2, 'transaction', 'com.torravio.uci.channel.transform.mapping.siaf.SiafTransaction', NULL),
('Detail', 'SIAFVALPIN', 'USUARIO', 3, 'user', 'com.torravio.uci.channel.transform.mapping.siaf.GetSiafUser', NULL),
('Detail', 'SIAFVALPIN', 'PLAZA', 5, NULL, 'com.torravio.uci.channel.transform.mapping.siaf.SetPlaza', NULL),
('Detail', 'SIAFVALPIN', 'DIA', 6, NULL, 'com.torravio.uci.channel.transform.mapping.siaf.DayTransform', NULL),
('Detail', 'SIAFVALPIN', 'HORA', 9, NULL, 'com.torravio.uci.channel.transform.mapping.siaf.TimeTransformHHmmss', NULL),
('Detail', 'SIAFVALPIN', 'MSGID', 10, 'messageid', 'com.torravio.uci.channel.transform.mapping.siaf.MessageIdTransform', NULL),
('Detail', 'SIAFVALPIN', 'TARJETA', 11, 'ctl:TARJETA', 'com.torravio.uci.channel.transform.mapping.siaf.ValidatePin', NULL);

INSERT INTO Tmappingfields (cestructura_origen, cestructura_destino, cnombre_destino, orden, campos_origen, clase, valor) VALUES
('Detail', 'SIAFLOGIN', 'TRANSAC', 1, 'transaction', 'com.torravio.uci.channel.transform.mapping.siaf.SiafTransaction', NULL),
('Detail', 'SIAFLOGIN', 'LOGCANAL', 2, 'ctl:LOGCANAL', 'com.torravio.uci.channel.transform.mapping.siaf.LogCanalSequence', NULL),
('Detail', 'SIAFLOGIN', 'BANCO', 3, NULL, 'com.torravio.uci.channel.transform.mapping.siaf.SetBankTransform', NULL),
('Detail', 'SIAFLOGIN', 'USUARIO', 4, 'user', 'com.torravio.uci.channel.transform.mapping.siaf.GetSiafUser', NULL),
('Detail', 'SIAFLOGIN', 'I_AATRX', 8, NULL, 'com.torravio.uci.channel.transform.mapping.siaf.YearTransform', NULL),
('Detail', 'SIAFLOGIN', 'HORA', 9, NULL, 'com.torravio.uci.channel.transform.mapping.siaf.TimeTransformHHmmss', NULL),
('Detail', 'SIAFLOGIN', 'PLAZA', 10, NULL, 'com.torravio.uci.channel.transform.mapping.siaf.SetPlaza', NULL),
('Detail', 'SIAFLOGIN', 'TARJETA', 11, 'ctl:TARJETA', 'com.torravio.uci.channel.transform.mapping.siaf.LoginHB', NULL),
('Detail', 'SIAFLOGIN', 'RUC', 12, 'ctl:RUC', NULL, NULL);

INSERT INTO Tmappingfields (cestructura_origen, cestructura_destino, cnombre_destino, orden, campos_origen, clase, valor) VALUES
('Detail', 'SIAFCAMBIOPIN', 'NUMREF', 1, NULL, 'com.torravio.uci.channel.transform.mapping.siaf.ReferenceNumberSequence', NULL),
('Detail', 'SIAFCAMBIOPIN', 'TRANSAC', 2, 'transaction', 'com.torravio.uci.channel.transform.mapping.siaf.SiafTransaction', NULL),
('Detail', 'SIAFCAMBIOPIN', 'USUARIO', 3, 'user', 'com.torravio.uci.channel.transform.mapping.siaf.GetSiafUser', NULL),
('Detail', 'SIAFCAMBIOPIN', 'DIA', 5, NULL, 'com.torravio.uci.channel.transform.mapping.siaf.DayTransform', NULL),
('Detail', 'SIAFCAMBIOPIN', 'DIAEMI', 8, NULL, 'com.torravio.uci.channel.transform.mapping.siaf.DayEMITransform', NULL),
('Detail', 'SIAFCAMBIOPIN', 'HORA', 11, NULL, 'com.torravio.uci.channel.transform.mapping.siaf.TimeTransformHHmmss', NULL),
('Detail', 'SIAFCAMBIOPIN', 'TARJETA', 12, 'ctl:TARJETA', 'com.torravio.uci.channel.transform.mapping.siaf.ChangePin', NULL),
('Detail', 'SIAFCAMBIOPIN', 'MSGID', 14, 'messageid', 'com.torravio.uci.channel.transform.mapping.siaf.MessageIdTransform', NULL);

INSERT INTO Tmappingfields (cestructura_origen, cestructura_destino, cnombre_destino, orden, campos_origen, clase, valor) VALUES
('Detail', 'SIAFPAGO', 'TRANSAC', 2, 'transaction', 'com.torravio.uci.channel.transform.mapping.siaf.SiafTransaction', NULL),
('Detail', 'SIAFPAGO', 'BANCO', 3, NULL, 'com.torravio.uci.channel.transform.mapping.siaf.SetBankTransform', NULL),
('Detail', 'SIAFPAGO', 'OPERAD', 4, 'user', 'com.torravio.uci.channel.transform.mapping.siaf.OperadorTransform', NULL),
('Detail', 'SIAFPAGO', 'PLAZA', 5, NULL, 'com.torravio.uci.channel.transform.mapping.siaf.SetPlaza', NULL),
('Detail', 'SIAFPAGO', 'DIA', 6, NULL, 'com.torravio.uci.channel.transform.mapping.siaf.DayTransform', NULL),
('Detail', 'SIAFPAGO', 'HORA', 9, NULL, 'com.torravio.uci.channel.transform.mapping.siaf.TimeTransformHHmmss', NULL),
('Detail', 'SIAFPAGO', 'SECUENCIA', 10, NULL, 'com.torravio.uci.channel.transform.mapping.siaf.Sequence', NULL),
('Detail', 'SIAFPAGO', 'REFERENCIA', 11, NULL, 'com.torravio.uci.channel.transform.mapping.siaf.ReferenceforExchange', NULL),
('Detail', 'SIAFPAGO', 'MODO1', 12, NULL, 'com.torravio.uci.channel.transform.mapping.siaf.Modo1Transform', NULL),
('Detail', 'SIAFPAGO', 'MODO2', 13, NULL, 'com.torravio.uci.channel.transform.mapping.siaf.Modo2Transform', NULL),
('Detail', 'SIAFPAGO', 'TARJETA', 14, 'ctl:TARJETA', 'com.torravio.uci.channel.transform.mapping.siaf.CardTransform', NULL),
('Detail', 'SIAFPAGO', 'IMPORTE', 15, 'fin:1:VALOR', 'com.torravio.uci.channel.transform.mapping.siaf.ImporteTransform', NULL),
('Detail', 'SIAFPAGO', 'CUOTAS', 16, 'ctl:CUOTAS', 'com.torravio.uci.channel.transform.mapping.siaf.IntegerTransform', NULL),
('Detail', 'SIAFPAGO', 'AUTORIZACION', 17, 'ctl:AUTORIZACION', 'com.torravio.uci.channel.transform.mapping.siaf.AuthorizerCodeTransform', NULL),
('Detail', 'SIAFPAGO', 'FECHAPAGO', 18, 'ctl:FECHAPAGO', 'com.torravio.uci.channel.transform.mapping.siaf.DateTransformPayFormat', NULL),
('Detail', 'SIAFPAGO', 'FECHAVENCE', 19, 'ctl:FECHAVENCIMIENTO', 'com.torravio.uci.channel.transform.mapping.siaf.DateSiafTransform', NULL);

-- Answers -> Detail: the code; a payment answer's code must be 0000 (the rest of its rules are in siafanswers.sql); an error answer's text comes from DATA.
INSERT INTO Tmappingfields (cestructura_origen, cestructura_destino, cnombre_destino, orden, campos_origen, clase, valor) VALUES
('SIAFPINR', 'Detail', 'rsp:code', 1, 'CODRESP', NULL, NULL),
('SIAFLOGINR', 'Detail', 'rsp:code', 1, 'CODRESP', NULL, NULL),
('SIAFPAGOR', 'Detail', 'rsp:code', 1, 'CODRESP', 'com.torravio.uci.channel.transform.mapping.siaf.ResponseMessage', NULL),
('SIAFERROR', 'Detail', 'rsp:code', 1, 'CODRESP', 'com.torravio.uci.channel.transform.mapping.siaf.SetResponseReverse', NULL);

-- Routing of company 2, subsystem 04: 2070 home-banking login (with or without RUC), 2071 PIN validation, 2072 PIN change, 2076 payment.
INSERT INTO Troutingtransactions (cpersona_compania, csubsistema, ctransaccion, versiontransaccion, tipotransaccion, cestructura_request, cestructura_response, cestructura_errorresponse) VALUES
(2, '04', '2070', '01', 'N', 'SIAFLOGIN', 'SIAFLOGINR', 'SIAFERROR'),
(2, '04', '2071', '01', 'N', 'SIAFVALPIN', 'SIAFPINR', 'SIAFERROR'),
(2, '04', '2072', '01', 'N', 'SIAFCAMBIOPIN', 'SIAFPINR', 'SIAFERROR'),
(2, '04', '2076', '01', 'N', 'SIAFPAGO', 'SIAFPAGOR', 'SIAFERROR');

-- SiafTransaction: subsystem+transaction+version of the channel -> SIAF transaction code.
INSERT INTO Tmappingvalue (cestructura_origen, cestructura_destino, cnombre_origen, valor_origen, ccanal, valor_destino) VALUES
('Detail', 'SIAFLOGIN', 'transaction', '04207001', 'WEB', '1500'),
('Detail', 'SIAFVALPIN', 'transaction', '04207101', 'WEB', '1501'),
('Detail', 'SIAFCAMBIOPIN', 'transaction', '04207201', 'WEB', '1502'),
('Detail', 'SIAFPAGO', 'transaction', '04207601', 'VEN', '3010');

-- GetSiafUser: the home-banking user HBSIAF is SIAF user SF0042 (operator 0042).
INSERT INTO Tusermapping (codigocaja, codigousuario, fhasta, cusuario) VALUES ('0', 'SF0042', TIMESTAMP '2999-12-31 00:00:00', 'HBSIAF');

-- SetPlaza: office 25 of branch 0 lies on transit route R025, plaza 101.
INSERT INTO TOFICINASSUCURSAL (COFICINA, CSUCURSAL, RUTATRANSITO) VALUES ('25', '0', 'R025');
INSERT INTO TRUTATRANSITO (RUTATRANSITO, CCODIGOPLAZA) VALUES ('R025', 101);
