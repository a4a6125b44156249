-- UniBanca, fixed width: the sample UniBancaParser.main prints (0302: length header, type, bitmap, fields 2, 7, 11, 32, 33, 48; DATOSARCHIVO holds 91, 92, 101 and 128).
INSERT INTO Tmessagestructure (cestructura, caracterdefin, formatofecha) VALUES ('UBA_RETIROS_SAL', NULL, NULL);
INSERT INTO Tmessagestructurefields (cestructura, cnombre, orden, posiciondeinicio, longitud, caracterrelleno, rellenoizquierda, tipocabecera, tipocampo) VALUES
('UBA_RETIROS_SAL', 'LONGITUD', 1, 1, 2, '0', '1', NULL, NULL),
('UBA_RETIROS_SAL', 'TIPOMENSAJE', 2, 3, 4, NULL, NULL, NULL, NULL),
('UBA_RETIROS_SAL', 'BITMAP', 3, 7, 32, NULL, NULL, NULL, NULL),
('UBA_RETIROS_SAL', 'LONGPAN', 4, 39, 2, '0', '1', NULL, NULL),
('UBA_RETIROS_SAL', 'PAN', 5, 41, 16, NULL, NULL, NULL, NULL),
('UBA_RETIROS_SAL', 'FECHAHORA', 6, 57, 10, NULL, NULL, NULL, NULL),
('UBA_RETIROS_SAL', 'TRACE', 7, 67, 6, '0', '1', NULL, NULL),
('UBA_RETIROS_SAL', 'LONGADQUIRIENTE', 8, 73, 2, '0', '1', NULL, NULL),
('UBA_RETIROS_SAL', 'ADQUIRIENTE', 9, 75, 6, '0', '1', NULL, NULL),
('UBA_RETIROS_SAL', 'LONGREENVIO', 10, 81, 2, '0', '1', NULL, NULL),
('UBA_RETIROS_SAL', 'REENVIO', 11, 83, 6, '0', '1', NULL, NULL),
('UBA_RETIROS_SAL', 'LONGDATOSADICIONALES', 12, 89, 3, '0', '1', NULL, NULL),
('UBA_RETIROS_SAL', 'DATOSADICIONALES', 13, 92, 289, ' ', '0', NULL, NULL),
('UBA_RETIROS_SAL', 'DATOSARCHIVO', 14, 381, 36, '0', '0', NULL, NULL),
('UBA_RETIROS_SAL', 'FIN', 15, 417, 1, NULL, NULL, NULL, NULL);

-- UniBanca delimited: the two-byte length header, then the fields split on the separator, character 59.
INSERT INTO Tmessagestructure (cestructura, caracterdefin, formatofecha) VALUES ('UBA_RETIROS_SEP', 59, NULL);
INSERT INTO Tmessagestructurefields (cestructura, cnombre, orden, posiciondeinicio, longitud, caracterrelleno, rellenoizquierda, tipocabecera, tipocampo) VALUES
('UBA_RETIROS_SEP', 'LONGITUD', 1, NULL, NULL, NULL, NULL, NULL, NULL),
('UBA_RETIROS_SEP', 'TIPOMENSAJE', 2, NULL, NULL, NULL, NULL, NULL, NULL),
('UBA_RETIROS_SEP', 'PAN', 3, NULL, NULL, NULL, NULL, NULL, NULL),
('UBA_RETIROS_SEP', 'CODIGOPROCESO', 4, NULL, NULL, NULL, NULL, NULL, NULL),
('UBA_RETIROS_SEP', 'MONTO', 5, NULL, NULL, NULL, NULL, NULL, NULL),
('UBA_RETIROS_SEP', 'TRACE', 6, NULL, NULL, NULL, NULL, NULL, NULL),
('UBA_RETIROS_SEP', 'TERMINAL', 7, NULL, NULL, NULL, NULL, NULL, NULL);
