/*
 * Contract for building a request from a contract, deriving its cache key, and looking up cached
 * results.
 */
package com.alrevel.quote2.data.processer;

import com.alrevel.quote2.model.ContractVo;

import quote.Service;

public interface QuoteCache<Req, T,T2> {

	String getKey(ContractVo vo);

	T2 getCache(Req req);

	T getCache(String key);

	Req getRequest(ContractVo vo, Service.SubType subOn);
}
