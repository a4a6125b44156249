-- SIAF answers: the payment answer's fields after the first 80 characters (siaf.sql), its rules to the Detail and their value-mapping rows.

-- SIAFPAGOR: 261 characters
INSERT INTO Tmessagestructurefields (cestructura, cnombre, orden, posiciondeinicio, longitud, caracterrelleno, rellenoizquierda) VALUES
('SIAFPAGOR', 'MONTOPAGADO', 9, 81, 14, '0', '1'),
('SIAFPAGOR', 'IMPORTECONVERSION', 10, 95, 14, '0', '1'),
('SIAFPAGOR', 'MONEDA', 11, 109, 3, '0', '1'),
('SIAFPAGOR', 'CUENTA', 12, 112, 13, '0', '1'),
('SIAFPAGOR', 'TIPOCAMBIO', 13, 125, 14, '0', '1'),
('SIAFPAGOR', 'COTIZACION', 14, 139, 10, '0', '1'),
('SIAFPAGOR', 'FACTOR', 15, 149, 10, '0', '1'),
('SIAFPAGOR', 'TASA', 16, 159, 6, '0', '1'),
('SIAFPAGOR', 'FECHACORTE', 17, 165, 8, '0', '1'),
('SIAFPAGOR', 'TIPOPAGO', 18, 173, 1, ' ', '0'),
('SIAFPAGOR', 'ESTADO', 19, 174, 5, ' ', '0'),
('SIAFPAGOR', 'TUC', 20, 179, 12, '0', '1'),
('SIAFPAGOR', 'CODIGO', 21, 191, 1, ' ', '0'),
('SIAFPAGOR', 'NOMBRE', 22, 192, 30, ' ', '0'),
('SIAFPAGOR', 'MENSAJE', 23, 222, 40, ' ', '0');

-- Payment answer -> Detail (rsp:code, orden 1, in siaf.sql). FitTransaction also writes transaction and version, AmountMapping fin:1:VALOR,
-- ImportMapping ctl:IMPORTE_CARGO, CurrencyMapping fin:1 and fin:2 MONEDAORIGINAL, CodeResponse ctl:CODIGO.
INSERT INTO Tmappingfields (cestructura_origen, cestructura_destino, cnombre_destino, orden, campos_origen, clase, valor) VALUES
('SIAFPAGOR', 'Detail', 'subsystem', 2, 'LOG', 'com.torravio.uci.channel.transform.mapping.siaf.FitTransaction', NULL),
('SIAFPAGOR', 'Detail', 'ctl:FECHA', 3, 'FECHA', 'com.torravio.uci.channel.transform.mapping.siaf.DateTransformOut', NULL),
('SIAFPAGOR', 'Detail', 'ctl:HORA', 4, 'HORA', 'com.torravio.uci.channel.transform.mapping.siaf.HourTransformOut', NULL),
('SIAFPAGOR', 'Detail', 'ctl:MONTOABONO', 5, 'MONTOABONO,MONTOCARGO', 'com.torravio.uci.channel.transform.mapping.siaf.AmountMapping', NULL),
('SIAFPAGOR', 'Detail', 'ctl:MONTOCARGO', 6, 'MONTOCARGO', 'com.torravio.uci.channel.transform.mapping.siaf.AmountTransform', NULL),
('SIAFPAGOR', 'Detail', 'ctl:MONTOPAGADO', 7, 'MONTOPAGADO,IMPORTECONVERSION', 'com.torravio.uci.channel.transform.mapping.siaf.ImportMapping', NULL),
('SIAFPAGOR', 'Detail', 'ctl:MONEDA', 8, 'MONEDA', 'com.torravio.uci.channel.transform.mapping.siaf.CurrencyMapping', NULL),
('SIAFPAGOR', 'Detail', 'ctl:DESCRIPCIONMONEDA', 9, 'CUENTA', 'com.torravio.uci.channel.transform.mapping.siaf.CurrencyDescription', NULL),
('SIAFPAGOR', 'Detail', 'ctl:TIPOCAMBIO', 10, 'TIPOCAMBIO', 'com.torravio.uci.channel.transform.mapping.siaf.ExchangeRate', NULL),
('SIAFPAGOR', 'Detail', 'ctl:COTIZACION', 11, 'COTIZACION', 'com.torravio.uci.channel.transform.mapping.siaf.ExchangeField', NULL),
('SIAFPAGOR', 'Detail', 'ctl:FACTOR', 12, 'FACTOR', 'com.torravio.uci.channel.transform.mapping.siaf.FormatExchangeField', NULL),
('SIAFPAGOR', 'Detail', 'ctl:TASA', 13, 'TASA', 'com.torravio.uci.channel.transform.mapping.siaf.Format4DecimalsTransform', NULL),
('SIAFPAGOR', 'Detail', 'ctl:FECHACORTE', 14, 'FECHACORTE', 'com.torravio.uci.channel.transform.mapping.siaf.DayTransformOut', NULL),
('SIAFPAGOR', 'Detail', 'ctl:TIPOPAGO', 15, 'TIPOPAGO', 'com.torravio.uci.channel.transform.mapping.siaf.ValidationMapping', NULL),
('SIAFPAGOR', 'Detail', 'ctl:ESTADO', 16, 'ESTADO', 'com.torravio.uci.channel.transform.mapping.siaf.LoanTransform', NULL),
('SIAFPAGOR', 'Detail', 'ctl:TUC', 17, 'TUC', 'com.torravio.uci.channel.transform.mapping.siaf.FormatTUC', NULL),
('SIAFPAGOR', 'Detail', 'ctl:RESPUESTA', 18, 'CODIGO', 'com.torravio.uci.channel.transform.mapping.siaf.CodeResponse', NULL),
('SIAFPAGOR', 'Detail', 'ctl:NOMBRE', 19, 'NOMBRE', 'com.torravio.uci.channel.transform.mapping.siaf.TextTransform', NULL),
('SIAFPAGOR', 'Detail', 'ctl:MENSAJE', 20, 'MENSAJE', 'com.torravio.uci.channel.transform.mapping.siaf.MessageTransform', NULL);

-- FitTransaction (WEB): SIAF transaction at LOG 13-16 -> subsystem+transaction+version; 3010 local payment, 3011 payment with exchange.
-- CurrencyMapping and ValidationMapping (the request's channel, VEN); CurrencyDescription (WEB): account characters 4-5.
INSERT INTO Tmappingvalue (cestructura_origen, cestructura_destino, cnombre_origen, valor_origen, ccanal, valor_destino) VALUES
('SIAFPAGOR', 'Detail', 'LOG', '3010', 'WEB', '04207601'),
('SIAFPAGOR', 'Detail', 'LOG', '3011', 'WEB', '04207602'),
('SIAFPAGOR', 'Detail', 'MONEDA', '840', 'VEN', 'USD'),
('SIAFPAGOR', 'Detail', 'MONEDA', '978', 'VEN', 'EUR'),
('SIAFPAGOR', 'Detail', 'CUENTA', '01', 'WEB', 'DOLARES'),
('SIAFPAGOR', 'Detail', 'TIPOPAGO', 'T', 'VEN', 'TOTAL'),
('SIAFPAGOR', 'Detail', 'TIPOPAGO', 'M', 'VEN', 'MINIMO');
